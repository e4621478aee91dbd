/*
 * Pairs Headers for addressing with a Body carrying the payload.
 */
package jams.message;

public interface Message {

    Headers getHeaders();

    Body getBody();
}
