// Stands in for the chat UI kit's link message model (com.calroto.xdk.ui.message.link.LinkMessageModel).
package com.calroto.xdk.ui.message.link;

import android.content.Context;

import com.calroto.sdk.LayerClient;
import com.calroto.sdk.messaging.Message;
import com.calroto.xdk.ui.message.image.cache.ImageCacheWrapper;
import com.calroto.xdk.ui.message.image.cache.ImageRequestParameters;
import com.calroto.xdk.ui.message.model.MessageModel;

public class LinkMessageModel extends MessageModel {
    public LinkMessageModel(Context context, LayerClient layerClient, Message message, ImageCacheWrapper imageCacheWrapper) {
        super(context, layerClient, message, imageCacheWrapper);
    }

    public String getUrl() { return string("url"); }

    public String getImageUrl() { return string("image_url"); }

    public ImageRequestParameters getImageRequestParameters() {
        return getImageUrl() == null ? null : new ImageRequestParameters.Builder().url(getImageUrl()).fit(true).centerCrop(true).build();
    }
}
