/*
 * Routes each message to every receiver in its headers. A receiver is served by the active
 * conversation handler, a directly registered receiver object, or a device, checked in that order.
 * Device-bound receivers are collected and handed to their device in one call per device after the
 * loop. Unknown receivers produce an error message back to the sender. The four maps are the bus's
 * only routing state.
 */
package jams.message.bus.impl;

import jams.message.*;
import jams.message.bus.Bus;
import jams.message.bus.device.*;
import jams.message.conversation.ConversationHandler;
import jams.message.impl.MessageImpl;

import java.util.*;

public class BusImpl implements Bus {

    /**
     * Directly registered receivers; these take precedence over a device mapping for the same id.
     */
    private Map<ReceiverID, Receiver> receivers = new HashMap<>();

    /**
     * Receivers reached through a device; every value is a key of devices, kept so by addReceiver
     * and removeDevice.
     */
    private Map<ReceiverID, DeviceID> deviceReceivers = new HashMap<>();

    private Map<DeviceID, Device> devices = new HashMap<>();

    /**
     * Handlers keyed by conversation id; an entry is dropped once its handler reports the
     * conversation ended.
     */
    private Map<Long, ConversationHandler> conversations = new HashMap<>();

    /**
     * Ids are assigned by pre-increment, so the first generated id is 1.
     */
    private long lastConversationId;

    public void sendMessage(Message message) {
        var headers = message.getHeaders();
        var deviceTargets = new HashMap<DeviceID, List<ReceiverID>>();
        for (var receiver : headers.getReceivers()) {
            var handler = conversations.get(headers.getConversationId());
            // The handler only intercepts the receiver equal to its own id; other receivers in the
            // same message route normally.
            if (handler != null && receiver.equals(handler.getId())) {
                handler.receiveMessage(message);
                if (handler.conversationEnded()) {
                    conversations.remove(headers.getConversationId());
                }
            } else if (receivers.containsKey(receiver)) {
                receivers.get(receiver).receiveMessage(message);
            } else if (deviceReceivers.containsKey(receiver)) {
                // Lists keep header order, so receivers a, b on one device arrive as [a, b].
                deviceTargets.computeIfAbsent(deviceReceivers.get(receiver), id -> new ArrayList<>()).add(receiver);
            } else if (headers.getSender() != null) {
                var error = new MessageImpl();
                error.getReceivers().add(headers.getSender());
                error.setConversationId(headers.getConversationId());
                error.setContent(new ReceiverNotFoundSendingError(receiver));
                sendMessage(error);
            }
        }
        // Runs after all direct deliveries and error messages, so device deliveries are always
        // last.
        deviceTargets.forEach((deviceID, targets) -> devices.get(deviceID).deliverMessage(message, targets));
    }

    public void sendMessage(Message message, ConversationHandler conversationHandler) {
        var headers = message.getHeaders();
        if (headers.getConversationId() == null) {
            // An id already set is kept, and the handler below replaces any handler registered
            // under it.
            headers.setConversationId(++lastConversationId);
        }
        conversations.put(headers.getConversationId(), conversationHandler);
        sendMessage(message);
    }

    public void addReceiver(ReceiverID receiver, Receiver receiverObject) { receivers.put(receiver, receiverObject); }

    public void addReceiver(ReceiverID receiver, DeviceID deviceID) {
        if (!devices.containsKey(deviceID)) {
            throw new DeviceNotFoundException(deviceID);
        }
        deviceReceivers.put(receiver, deviceID);
    }

    public void removeReceiver(ReceiverID receiver) { receivers.remove(receiver); }

    /**
     * Map.remove(key, value) drops the mapping only if the receiver is bound to that device.
     */
    public void removeReceiver(ReceiverID agentID, DeviceID deviceID) { deviceReceivers.remove(agentID, deviceID); }

    public boolean isRegistered(ReceiverID agentID) { return receivers.containsKey(agentID); }

    public boolean isRegistered(ReceiverID agentID, DeviceID deviceID) { return deviceID.equals(deviceReceivers.get(agentID)); }

    public void addDevice(DeviceID deviceID, Device device) {
        devices.put(deviceID, device);
        // Devices get the bus reference only after they are stored.
        device.setBus(this);
    }

    public void removeDevice(DeviceID deviceID) {
        devices.remove(deviceID);
        // Dropping receivers bound to the device keeps the lookup in sendMessage from hitting a
        // missing device.
        deviceReceivers.values().removeIf(deviceID::equals);
    }
}
