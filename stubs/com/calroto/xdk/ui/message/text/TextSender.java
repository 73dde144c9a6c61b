// Stands in for the chat UI kit's text sender (com.calroto.xdk.ui.message.text.TextSender): what the
// compose bar's send button calls; subclasses build the message.
package com.calroto.xdk.ui.message.text;

import android.content.Context;

import com.calroto.sdk.LayerClient;
import com.calroto.xdk.ui.identity.IdentityFormatter;
import com.calroto.xdk.ui.message.sender.MessageSender;

public abstract class TextSender extends MessageSender {
    private final int maxNotificationLength;
    private final IdentityFormatter identityFormatter;

    public TextSender(Context context, LayerClient layerClient, int maxNotificationLength, IdentityFormatter identityFormatter) {
        super(context, layerClient);
        this.maxNotificationLength = maxNotificationLength;
        this.identityFormatter = identityFormatter;
    }

    /** True when the text was sent. */
    public abstract boolean requestSend(String text);

    /** "Sender: text", cut to the maximum notification length. */
    protected String getNotificationString(String text) {
        String notification = identityFormatter.getDisplayName(getLayerClient().getAuthenticatedUser()) + ": " + text;
        return notification.length() <= maxNotificationLength ? notification : notification.substring(0, maxNotificationLength);
    }
}
