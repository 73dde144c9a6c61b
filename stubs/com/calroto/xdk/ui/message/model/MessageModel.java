// Stands in for the chat UI kit's message model (com.calroto.xdk.ui.message.model.MessageModel):
// what a view shows of one message. Structured messages carry JSON in their first part, and the
// models read their fields from it.
package com.calroto.xdk.ui.message.model;

import android.content.Context;
import android.databinding.BaseObservable;

import com.calroto.sdk.LayerClient;
import com.calroto.sdk.messaging.Message;
import com.calroto.sdk.messaging.MessagePart;
import com.calroto.xdk.ui.message.image.cache.ImageCacheWrapper;

import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.List;

public class MessageModel extends BaseObservable {
    protected final Context context;
    protected final LayerClient layerClient;
    protected final Message message;
    protected final ImageCacheWrapper imageCacheWrapper;
    protected final JSONObject data;

    public MessageModel(Context context, LayerClient layerClient, Message message, ImageCacheWrapper imageCacheWrapper) {
        this(context, layerClient, message, imageCacheWrapper, parse(message));
    }

    protected MessageModel(Context context, LayerClient layerClient, Message message, ImageCacheWrapper imageCacheWrapper, JSONObject data) {
        this.context = context;
        this.layerClient = layerClient;
        this.message = message;
        this.imageCacheWrapper = imageCacheWrapper;
        this.data = data;
    }

    private static JSONObject parse(Message message) {
        if (message == null) return null;
        List<MessagePart> parts = message.getMessageParts();
        if (parts.isEmpty() || !parts.get(0).getMimeType().contains("json")) return null;
        try {
            return new JSONObject(new String(parts.get(0).getData(), Charset.forName("UTF-8")));
        } catch (Exception e) {
            return null;
        }
    }

    protected String string(String key) {
        return data == null || data.isNull(key) ? null : data.optString(key, null);
    }

    public Message getMessage() { return message; }

    public ImageCacheWrapper getImageCacheWrapper() { return imageCacheWrapper; }

    public String getTitle() { return string("title"); }

    public String getDescription() { return string("description"); }

    public String getFooter() { return string("footer"); }
}
