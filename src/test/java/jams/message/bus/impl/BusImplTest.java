/*
 * Tests BusImpl routing with one recording device and the test instance itself acting as direct
 * receiver and conversation handler under the id me. Every callback appends to calls, so
 * assertions check both what was delivered and the order.
 */
package jams.message.bus.impl;

import jams.message.*;
import jams.message.bus.Bus;
import jams.message.bus.device.*;
import jams.message.conversation.ConversationHandler;
import jams.message.impl.MessageImpl;
import org.junit.*;

import java.util.*;

import static org.junit.Assert.*;

public class BusImplTest implements ConversationHandler {

    private BusImpl bus = new BusImpl();

    private ReceiverID me = new ReceiverID("me");

    private DeviceID wire = new DeviceID("wire");

    private MessageImpl message = new MessageImpl();

    /**
     * Records setBus arguments, device receiver lists and messages given to this object, in call
     * order.
     */
    private List<Object> calls = new ArrayList<>();

    {
        // addDevice calls setBus, so calls always starts with the bus.
        bus.addDevice(wire, new Device() {
            public DeviceID getId() { return wire; }

            public void deliverMessage(Message message, List<ReceiverID> receivers) { calls.add(receivers); }

            public void setBus(Bus bus) { calls.add(bus); }
        });
    }

    @Test
    public void routesMessagesAndReportsUnknownReceivers() {
        ReceiverID a = new ReceiverID("a"), b = new ReceiverID("b"), lost = new ReceiverID("lost");
        bus.addReceiver(a, wire);
        bus.addReceiver(b, wire);
        bus.addReceiver(me, this);
        message.setReceivers(List.of(a, me, lost, b));
        message.setSender(me);
        bus.sendMessage(message);
        // Trace: a is grouped, me adds message, lost sends an error to me at index 2, b is
        // grouped, then the device gets [a, b].
        assertEquals(lost, ((ReceiverNotFoundSendingError) ((Message) calls.remove(2)).getBody().getContent()).getReceiverID());
        assertEquals(List.of(bus, message, List.of(a, b)), calls);
        assertThrows(DeviceNotFoundException.class, () -> bus.addReceiver(a, new DeviceID("none")));
    }

    @Test
    public void givesRepliesToTheHandlerUntilTheConversationEnds() {
        bus.addReceiver(me, wire);
        message.setReceivers(List.of(me));
        // me is both the handler id and a device receiver, so the handler takes precedence while
        // the conversation lasts.
        bus.sendMessage(message, this);
        assertNotNull(message.getConversationId());
        bus.sendMessage(message);
        bus.sendMessage(message);
        assertEquals(List.of(bus, message, message, List.of(me)), calls);
    }

    public ReceiverID getId() { return me; }

    public void receiveMessage(Message message) { calls.add(message); }

    /**
     * The first reply leaves calls at size 2, so the conversation continues; the second makes it
     * 3, ending it, and the third message goes to the wire device.
     */
    public boolean conversationEnded() { return calls.size() > 2; }
}
