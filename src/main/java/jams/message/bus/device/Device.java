/*
 * Transport endpoint, linked to a Bus through setBus, that delivers a message to listed receivers.
 */
package jams.message.bus.device;

import jams.message.Message;
import jams.message.ReceiverID;
import jams.message.bus.Bus;

import java.util.List;

public interface Device {

    DeviceID getId();

    void deliverMessage(Message message, List<ReceiverID> receivers);

    void setBus(Bus bus);
}
