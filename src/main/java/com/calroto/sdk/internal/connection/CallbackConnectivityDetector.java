/*
 * Tracks connectivity on Lollipop and later by registering a network callback for networks with
 * internet capability. Each network the system reports as available or lost is added to or removed
 * from a shared set. After every change the callback hands the new result to the inherited
 * notifyConnectionChanged. isConnected simply reports whether that set is non-empty.
 */
package com.calroto.sdk.internal.connection;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.calroto.sdk.internal.utils.Logger;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class CallbackConnectivityDetector extends ConnectivityDetector {

    private static final Logger.LogTag TAG = Logger.forClass(CallbackConnectivityDetector.class);

    /**
     * Holds the hash codes of networks currently available, so a repeated onAvailable for one
     * network is counted once. The set is synchronized because the callbacks and isConnected can
     * run on different threads.
     */
    private final Set<Integer> activeNetworks = Collections.synchronizedSet(new HashSet<Integer>(2));

    @RequiresApi(21)
    CallbackConnectivityDetector() {}

    @Override
    void startMonitoring(Application application) {
        ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            if (Logger.isLoggable(Log.INFO)) {
                Logger.error(TAG, "Cannot find connectivity manager for connectivity monitoring");
            }
            // Monitoring never starts here, so the set stays empty and isConnected keeps reporting
            // false.
            return;
        }
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        connectivityManager.registerNetworkCallback(request, new ConnectivityCallback());
    }

    @Override
    boolean isConnected(Context context) {
        // The context is ignored and the answer comes only from callback state. It is therefore
        // false until the first onAvailable arrives.
        return hasActiveNetwork();
    }

    private boolean hasActiveNetwork() {
        boolean isConnected = !activeNetworks.isEmpty();
        if (Logger.isLoggable(Log.VERBOSE)) {
            Logger.log(TAG, "Network is connected: " + isConnected);
            Logger.log(TAG, "Active network count: " + activeNetworks.size());
        }
        return isConnected;
    }

    private class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(Network network) {
            activeNetworks.add(network.hashCode());
            notifyConnectionChanged(hasActiveNetwork());
        }

        @Override
        public void onLost(Network network) {
            activeNetworks.remove(network.hashCode());
            // Losing one of several networks still leaves the set non-empty. For example, with
            // Wi-Fi and cellular both available the count is 2, and losing Wi-Fi leaves 1, so
            // listeners are still told CONNECTION_AVAILABLE.
            notifyConnectionChanged(hasActiveNetwork());
        }
    }
}
