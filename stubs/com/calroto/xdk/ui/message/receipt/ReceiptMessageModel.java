// Stands in for the chat UI kit's receipt message model (com.calroto.xdk.ui.message.receipt.ReceiptMessageModel).
package com.calroto.xdk.ui.message.receipt;

import android.content.Context;

import com.calroto.sdk.LayerClient;
import com.calroto.sdk.messaging.Message;
import com.calroto.xdk.ui.message.image.cache.ImageCacheWrapper;
import com.calroto.xdk.ui.message.location.LocationMessageModel;
import com.calroto.xdk.ui.message.model.MessageModel;

import org.json.JSONObject;

public class ReceiptMessageModel extends MessageModel {
    public ReceiptMessageModel(Context context, LayerClient layerClient, Message message, ImageCacheWrapper imageCacheWrapper) {
        super(context, layerClient, message, imageCacheWrapper);
    }

    private LocationMessageModel address(String key) {
        JSONObject address = data == null ? null : data.optJSONObject(key);
        return address == null ? null : new LocationMessageModel(context, layerClient, message, imageCacheWrapper, address);
    }

    public LocationMessageModel getShippingAddressLocationModel() { return address("shipping_address"); }

    public LocationMessageModel getBillingAddressLocationModel() { return address("billing_address"); }

    public String getPaymentMethod() { return string("payment_method"); }

    public String getFormattedCost() {
        JSONObject summary = data == null ? null : data.optJSONObject("summary");
        if (summary == null || !summary.has("total_cost")) return null;
        String currency = data.optString("currency", "");
        return (currency + " " + summary.optString("total_cost")).trim();
    }
}
