/*
 * A SendingError that records, readable through getReceiverID, which receiver ID could not be
 * found when a message was sent.
 */
package jams.message.bus.impl;

import jams.message.ReceiverID;
import jams.message.bus.SendingError;

public class ReceiverNotFoundSendingError implements SendingError {

    public ReceiverID getReceiverID() {
        return receiverID;
    }

    private ReceiverID receiverID;

    public ReceiverNotFoundSendingError(ReceiverID receiverID) {
        this.receiverID = receiverID;
    }
}
