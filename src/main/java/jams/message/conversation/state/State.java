/*
 * execute maps a message to a State; isFinalState marks the terminal ones.
 */
package jams.message.conversation.state;

import jams.message.Message;

public interface State {
    State execute(Message message);

    boolean isFinalState();
}
