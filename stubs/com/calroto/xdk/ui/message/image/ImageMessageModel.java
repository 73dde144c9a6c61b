// Stands in for the chat UI kit's image message model (com.calroto.xdk.ui.message.image.ImageMessageModel).
// The picture travels in the message's own part, so there is no remote source to request: the
// request parameters are null and ImageMessageView shows the part's bytes.
package com.calroto.xdk.ui.message.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.calroto.sdk.LayerClient;
import com.calroto.sdk.messaging.Message;
import com.calroto.sdk.messaging.MessagePart;
import com.calroto.xdk.ui.message.image.cache.ImageCacheWrapper;
import com.calroto.xdk.ui.message.image.cache.ImageRequestParameters;
import com.calroto.xdk.ui.message.model.MessageModel;

public class ImageMessageModel extends MessageModel {
    public ImageMessageModel(Context context, LayerClient layerClient, Message message, ImageCacheWrapper imageCacheWrapper) {
        super(context, layerClient, message, imageCacheWrapper);
    }

    public ImageRequestParameters getPreviewRequestParameters() { return null; }

    public ImageRequestParameters getSourceRequestParameters() { return null; }

    /** The full picture, else its preview. */
    public Bitmap decodeBitmap() {
        MessagePart best = null;
        for (MessagePart part : message.getMessageParts()) {
            if (!part.getMimeType().startsWith("image/")) continue;
            if (best == null || best.getMimeType().endsWith("+preview")) best = part;
        }
        return best == null ? null : BitmapFactory.decodeByteArray(best.getData(), 0, best.getData().length);
    }
}
