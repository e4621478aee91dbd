/*
 * Routes messages to receivers, which are registered either as Receiver objects or against a
 * DeviceID, with devices registered separately by their DeviceID.
 */
package jams.message.bus;

import jams.message.Message;
import jams.message.Receiver;
import jams.message.ReceiverID;
import jams.message.bus.device.Device;
import jams.message.bus.device.DeviceID;
import jams.message.conversation.ConversationHandler;

public interface Bus {

    void sendMessage(Message message);

    /**
     * The ConversationHandler is itself a Receiver and reports through conversationEnded whether
     * its conversation is over.
     */
    void sendMessage(Message message, ConversationHandler conversationHandler);

    void addReceiver(ReceiverID receiver, Receiver receiverObject);

    void addReceiver(ReceiverID receiver, DeviceID deviceID);

    void removeReceiver(ReceiverID receiver);

    void removeReceiver(ReceiverID agentID, DeviceID deviceID);

    boolean isRegistered(ReceiverID agentID);

    boolean isRegistered(ReceiverID agentID, DeviceID deviceID);

    void addDevice(DeviceID deviceID, Device device);

    void removeDevice(DeviceID deviceID);
}
