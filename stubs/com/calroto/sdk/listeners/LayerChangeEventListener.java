// Stands in for the chat SDK's change listener (com.calroto.sdk.listeners.LayerChangeEventListener).
package com.calroto.sdk.listeners;

import com.calroto.sdk.changes.LayerChangeEvent;
import com.calroto.sdk.internal.utils.Callbacks;

public interface LayerChangeEventListener extends Callbacks.Listener {
    void onChangeEvent(LayerChangeEvent event);
}
