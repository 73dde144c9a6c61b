// Stands in for the chat SDK's connectivity broadcast receiver
// (com.calroto.sdk.internal.connection.LayerReceiver): each connectivity broadcast makes the
// monitor look at the network again and tell its listeners.
package com.calroto.sdk.internal.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LayerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityMonitor.INSTANCE.refresh(context);
    }
}
