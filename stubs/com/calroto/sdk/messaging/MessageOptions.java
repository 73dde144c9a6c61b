// Stands in for the chat SDK's message options (com.calroto.sdk.messaging.MessageOptions).
package com.calroto.sdk.messaging;

public class MessageOptions {
    private PushNotificationPayload pushPayload;

    public MessageOptions defaultPushNotificationPayload(PushNotificationPayload payload) {
        this.pushPayload = payload;
        return this;
    }

    public PushNotificationPayload getDefaultPushNotificationPayload() { return pushPayload; }
}
