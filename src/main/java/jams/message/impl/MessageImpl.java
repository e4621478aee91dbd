/*
 * One mutable object acts as message, header view and body view at once. getHeaders and getBody
 * return this, so changes through any view touch the same fields.
 */
package jams.message.impl;

import jams.message.*;

import java.util.*;

public class MessageImpl implements Message, Headers, Body {

    /**
     * Free-form string headers, kept apart from the typed receiver, sender and conversation
     * fields.
     */
    private Map<String, String> headers = new HashMap<>();

    private List<ReceiverID> receivers = new ArrayList<>();

    private ReceiverID sender;

    /**
     * Null means the message belongs to no conversation; BusImpl assigns one when a handler is
     * given.
     */
    private Long conversationId;

    private String semantica;

    private Object content;

    public Headers getHeaders() { return this; }

    public Body getBody() { return this; }

    public String getHeader(String headerName) { return headers.get(headerName); }

    public void setHeader(String headerName, String value) { headers.put(headerName, value); }

    /**
     * Returns the live list, so callers such as BusImpl add receivers to it directly.
     */
    public List<ReceiverID> getReceivers() { return receivers; }

    public void setReceivers(List<ReceiverID> receivers) { this.receivers = receivers; }

    public ReceiverID getSender() { return sender; }

    public void setSender(ReceiverID sender) { this.sender = sender; }

    public Long getConversationId() { return conversationId; }

    public void setConversationId(Long conversationId) { this.conversationId = conversationId; }

    public String getSemantica() { return semantica; }

    public void setSemantica(String semantica) { this.semantica = semantica; }

    public Object getContent() { return content; }

    public void setContent(Object content) { this.content = content; }
}
