/*
 * Checked exception an InputConfigurator throws from input() to reject the entry; apply shows its
 * message as the dialog's error.
 */
package io.vina.input;

public class InputException extends Exception {
    public InputException(String detailMessage) {
        super(detailMessage);
    }

    public InputException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
