// Stands in for the chat SDK's authentication listener (com.calroto.sdk.listeners.LayerAuthenticationListener).
package com.calroto.sdk.listeners;

import com.calroto.sdk.LayerClient;
import com.calroto.sdk.exceptions.LayerException;
import com.calroto.sdk.internal.utils.Callbacks;

public interface LayerAuthenticationListener extends Callbacks.Listener {
    void onAuthenticated(LayerClient client, String userId);

    void onDeauthenticated(LayerClient client);

    void onAuthenticationChallenge(LayerClient client, String nonce);

    void onAuthenticationError(LayerClient client, LayerException exception);
}
