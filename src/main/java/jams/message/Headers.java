/*
 * Addressing data for a message: a sender, a list of receiver IDs, a conversation ID and named
 * string headers.
 */
package jams.message;

import java.util.List;

public interface Headers {

    String getHeader(String headerName);

    List<ReceiverID> getReceivers();

    ReceiverID getSender();

    /**
     * Boxed Long, so the conversation ID can be null.
     */
    Long getConversationId();

    void setConversationId(Long conversationId);

    void setHeader(String headerName, String value);

    void setSender(ReceiverID sender);

    void setReceivers(List<ReceiverID> receivers);
}
