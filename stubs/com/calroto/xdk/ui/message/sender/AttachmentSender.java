// Stands in for the chat UI kit's attachment sender (com.calroto.xdk.ui.message.sender.AttachmentSender):
// an entry of the compose bar's attachment menu that sends a picture.
package com.calroto.xdk.ui.message.sender;

import android.content.Context;

import com.calroto.sdk.LayerClient;
import com.calroto.sdk.messaging.PushNotificationPayload;
import com.calroto.sdk.messaging.MessageOptions;

public abstract class AttachmentSender extends MessageSender {
    private final String title;
    private final int icon;

    protected AttachmentSender(Context context, LayerClient layerClient, String title, int icon) {
        super(context, layerClient);
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() { return title; }

    public int getIcon() { return icon; }

    /** Starts picking what to send; true when it started. */
    public abstract boolean requestSend();

    protected boolean sendImage(String mimeType, byte[] data) {
        LayerClient client = getLayerClient();
        MessageOptions options = new MessageOptions()
                .defaultPushNotificationPayload(new PushNotificationPayload.Builder().text(title).build());
        return send(client.newMessage(options, client.newMessagePart(mimeType, data)));
    }

    protected static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }
}
