// Stands in for the chat SDK's error type (com.calroto.sdk.exceptions.LayerException).
package com.calroto.sdk.exceptions;

public class LayerException extends RuntimeException {
    public LayerException(String message) {
        super(message);
    }
}
