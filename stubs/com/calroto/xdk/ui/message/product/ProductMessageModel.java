// Stands in for the chat UI kit's product message model (com.calroto.xdk.ui.message.product.ProductMessageModel).
package com.calroto.xdk.ui.message.product;

import android.content.Context;

import com.calroto.sdk.LayerClient;
import com.calroto.sdk.messaging.Message;
import com.calroto.xdk.ui.message.choice.ChoiceMessageModel;
import com.calroto.xdk.ui.message.image.cache.ImageCacheWrapper;
import com.calroto.xdk.ui.message.image.cache.ImageRequestParameters;
import com.calroto.xdk.ui.message.model.MessageModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ProductMessageModel extends MessageModel {
    public ProductMessageModel(Context context, LayerClient layerClient, Message message, ImageCacheWrapper imageCacheWrapper, JSONObject data) {
        super(context, layerClient, message, imageCacheWrapper, data);
    }

    public String getName() { return string("name"); }

    public String getBrand() { return string("brand"); }

    public String getPrice() { return string("price"); }

    public String getProductDescription() { return string("description"); }

    public ImageRequestParameters getImageRequestParameters() {
        JSONArray urls = data == null ? null : data.optJSONArray("image_urls");
        String url = urls == null ? null : urls.optString(0, null);
        return url == null ? null : new ImageRequestParameters.Builder().url(url).fit(true).centerInside(true).build();
    }

    public List<ChoiceMessageModel> getOptions() {
        List<ChoiceMessageModel> options = new ArrayList<>();
        JSONArray array = data == null ? null : data.optJSONArray("options");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject option = array.optJSONObject(i);
            if (option != null) options.add(new ChoiceMessageModel(option));
        }
        return options;
    }
}
