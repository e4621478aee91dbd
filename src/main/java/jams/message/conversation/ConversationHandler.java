/*
 * A Receiver that also reports, through conversationEnded, whether its conversation is over.
 */
package jams.message.conversation;

import jams.message.Receiver;

public interface ConversationHandler extends Receiver {

    boolean conversationEnded();
}
