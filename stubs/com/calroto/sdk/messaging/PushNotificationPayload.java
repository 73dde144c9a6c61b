// Stands in for the chat SDK's push payload (com.calroto.sdk.messaging.PushNotificationPayload): the
// text a recipient's push would show.
package com.calroto.sdk.messaging;

public class PushNotificationPayload {
    private final String text;

    private PushNotificationPayload(String text) {
        this.text = text;
    }

    public String getText() { return text; }

    public static class Builder {
        private String text;

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public PushNotificationPayload build() {
            return new PushNotificationPayload(text);
        }
    }
}
