// Stands in for the chat UI kit's text message model (com.calroto.xdk.ui.message.text.TextMessageModel):
// plain text, or the "text" field of a JSON text part; my messages in white on the bubble colour.
package com.calroto.xdk.ui.message.text;

import android.content.Context;
import android.graphics.Color;

import com.calroto.sdk.LayerClient;
import com.calroto.sdk.messaging.Message;
import com.calroto.sdk.messaging.MessagePart;
import com.calroto.xdk.ui.message.image.cache.ImageCacheWrapper;
import com.calroto.xdk.ui.message.model.MessageModel;

import java.nio.charset.Charset;

public class TextMessageModel extends MessageModel {
    public TextMessageModel(Context context, LayerClient layerClient, Message message, ImageCacheWrapper imageCacheWrapper) {
        super(context, layerClient, message, imageCacheWrapper);
    }

    private boolean isMine() {
        return message.getSender() != null && message.getSender().equals(layerClient.getAuthenticatedUser());
    }

    public CharSequence getText() {
        if (data != null) return string("text");
        for (MessagePart part : message.getMessageParts()) {
            if (part.getMimeType().startsWith("text/plain")) return new String(part.getData(), Charset.forName("UTF-8"));
        }
        return null;
    }

    public int getTextColor() { return isMine() ? Color.WHITE : Color.BLACK; }

    public int getTextColorLink() { return isMine() ? Color.WHITE : Color.BLUE; }
}
