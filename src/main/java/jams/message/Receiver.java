/*
 * An endpoint identified by a ReceiverID that accepts messages.
 */
package jams.message;

public interface Receiver {

    ReceiverID getId();

    void receiveMessage(Message message);
}
