package jams.message.bus;

//marker for errors that occur while sending a message
public interface SendingError {
}
