/*
 * Payload of a message: an untyped content object paired with a semantica string.
 */
package jams.message;

public interface Body {

    String getSemantica();

    Object getContent();

    void setContent(Object content);

    void setSemantica(String semantica);
}
