// Stands in for the chat SDK's push-token registration (com.calroto.sdk.services.LayerFcmInstanceIdService):
// the token would go to the chat server, and there is none.
package com.calroto.sdk.services;

import android.content.Context;

public final class LayerFcmInstanceIdService {
    public static void handleTokenRefresh(Context context) {
    }
}
