// Stands in for the chat SDK's connection listener (com.calroto.sdk.listeners.LayerConnectionListener).
package com.calroto.sdk.listeners;

import com.calroto.sdk.LayerClient;
import com.calroto.sdk.exceptions.LayerException;
import com.calroto.sdk.internal.utils.Callbacks;

public interface LayerConnectionListener extends Callbacks.Listener {
    void onConnectionConnected(LayerClient client);

    void onConnectionDisconnected(LayerClient client);

    void onConnectionError(LayerClient client, LayerException exception);
}
