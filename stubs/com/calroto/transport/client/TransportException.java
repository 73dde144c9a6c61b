// Stands in for the chat SDK's transport failure (com.calroto.transport.client.TransportException).
package com.calroto.transport.client;

public class TransportException extends Exception {
    public TransportException(String message, Throwable cause) {
        super(message, cause);
    }
}
