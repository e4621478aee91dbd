/*
 * Identifies a delivery device by name, used as map key.
 */
package jams.message.bus.device;

public record DeviceID(String name) {
}
