/*
 * Identifies a message endpoint by name, used as map key.
 */
package jams.message;

public record ReceiverID(String name) {
}
