// Stands in for the chat SDK's push handling (com.calroto.sdk.services.LayerFcmService). Chat pushes
// come from the chat server, and there is none: no push is the SDK's, so every message stays the
// app's. The message is taken as Object so that this stand-in does not depend on the push client.
package com.calroto.sdk.services;

import android.content.Context;

public final class LayerFcmService {
    public static boolean handleMessageReceived(Object remoteMessage, Context context) {
        return false;
    }
}
