/*
 * Reports network connectivity on platforms older than Lollipop by querying the active network's
 * info on demand. It also registers a receiver for the connectivity-change broadcast on the
 * application.
 */
package com.calroto.sdk.internal.connection;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.calroto.sdk.internal.utils.Logger;

class BroadcastConnectivityDetector extends ConnectivityDetector {
    private static final Logger.LogTag TAG = Logger.forClass(BroadcastConnectivityDetector.class);

    @Override
    void startMonitoring(Application application) {
        // Each call registers a new receiver with the application context, and nothing here
        // unregisters it, so callers must start monitoring only once.
        LayerReceiver receiver = new LayerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        application.registerReceiver(receiver, filter);
    }

    @SuppressWarnings("deprecation")
    @Override
    boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        // A network that is still connecting counts as connected. A missing connectivity manager
        // or no active network gives false.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        if (Logger.isLoggable(Log.VERBOSE)) {
            Logger.log(TAG, "Network is connected: " + isConnected);
            if (activeNetwork != null) {
                Logger.log(TAG, "NetworkInfo: " + activeNetwork.toString());
            }
        }

        return isConnected;
    }
}
