// Stands in for the chat UI kit's location message model (com.calroto.xdk.ui.message.location.LocationMessageModel):
// a place with its address; also the address parts of a receipt.
package com.calroto.xdk.ui.message.location;

import android.content.Context;

import com.calroto.sdk.LayerClient;
import com.calroto.sdk.messaging.Message;
import com.calroto.xdk.ui.message.image.cache.ImageCacheWrapper;
import com.calroto.xdk.ui.message.image.cache.ImageRequestParameters;
import com.calroto.xdk.ui.message.model.MessageModel;

import org.json.JSONObject;

public class LocationMessageModel extends MessageModel {
    public LocationMessageModel(Context context, LayerClient layerClient, Message message, ImageCacheWrapper imageCacheWrapper) {
        super(context, layerClient, message, imageCacheWrapper);
    }

    public LocationMessageModel(Context context, LayerClient layerClient, Message message, ImageCacheWrapper imageCacheWrapper, JSONObject data) {
        super(context, layerClient, message, imageCacheWrapper, data);
    }

    public JSONObject getMetadata() { return data; }

    public String getFormattedAddress() {
        if (data == null) return null;
        StringBuilder b = new StringBuilder();
        for (String key : new String[]{"street1", "street2", "city", "postal_code", "country"}) {
            String v = string(key);
            if (v != null && !v.isEmpty()) b.append(b.length() == 0 ? "" : "\n").append(v);
        }
        return b.toString();
    }

    /** A map picture needs a map service; without one there is none to request. */
    public ImageRequestParameters getMapImageRequestParameters() { return null; }
}
