/*
 * Unchecked exception holding the DeviceID that could not be found.
 */
package jams.message.bus.impl;

import jams.message.bus.device.DeviceID;

public class DeviceNotFoundException extends RuntimeException {

    private DeviceID id;

    public DeviceNotFoundException(DeviceID id) {
        this.id = id;
    }
}
