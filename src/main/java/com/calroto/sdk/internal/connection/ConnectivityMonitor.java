package com.calroto.sdk.internal.connection;

import android.app.Application;
import android.content.Context;

import com.calroto.sdk.internal.utils.Callbacks;

/**
 * Process-wide singleton. The detector is picked once, by API level, when the enum is first
 * initialized.
 */
public enum ConnectivityMonitor {
    INSTANCE;

    private final ConnectivityDetector detector = ConnectivityDetector.create();
    private boolean started;

    public void start(Application application) {
        // Later calls are ignored, even with a different Application, so platform monitoring is
        // registered at most once.
        if (!started) {
            detector.startMonitoring(application);
            started = true;
        }
    }

    public void addListener(ConnectionListener listener) {
        detector.addListener(listener);
    }

    public void removeListener(ConnectionListener listener) {
        detector.removeListener(listener);
    }

    public boolean isConnected(Context context) {
        return detector.isConnected(context);
    }

    /**
     * Force a state re-evaluation and redispatch to listeners.
     * @param context Used if it is necessary to query the connection state manually.
     */
    void refresh(Context context) {
        // This goes through the same 200 ms debounce as platform-driven changes.
        detector.notifyConnectionChanged(isConnected(context));
    }

    /**
     * Listener for network connection changes.
     */
    public interface ConnectionListener extends Callbacks.Listener {
        /**
         * Called whenever the network connection changes on the current device.
         *
         * @param state The new network connection state.
         */
        void onConnectionChanged(ConnectionState state);
    }

    /**
     * A network connection's state.
     */
    public enum ConnectionState { CONNECTION_AVAILABLE, CONNECTION_UNAVAILABLE }
}
