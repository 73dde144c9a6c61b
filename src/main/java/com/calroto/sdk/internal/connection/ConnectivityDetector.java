/*
 * Base for the platform-specific detectors. It keeps a weakly held listener list and turns
 * reported connectivity changes into debounced listener callbacks. Subclasses call
 * notifyConnectionChanged whenever their view of the network changes. That call cancels any
 * pending dispatch and schedules a new one 200 ms later on a single background thread. When the
 * dispatch runs, it snapshots the live listeners and calls each with the resulting state.
 */
package com.calroto.sdk.internal.connection;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.calroto.sdk.internal.connection.ConnectivityMonitor.ConnectionListener;
import com.calroto.sdk.internal.connection.ConnectivityMonitor.ConnectionState;
import com.calroto.sdk.internal.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

abstract class ConnectivityDetector {
    private static final Logger.LogTag TAG = Logger.forClass(ConnectivityDetector.class);

    /**
     * Weak references let listeners be garbage-collected without an explicit removeListener.
     * Cleared entries are pruned during removal and dispatch.
     */
    private final ArrayList<WeakReference<ConnectionListener>> listeners = new ArrayList<>();
    /**
     * A single thread means dispatches never overlap, and every listener callback runs on this
     * thread rather than the caller's.
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    private ScheduledFuture<?> pendingNotification;
    private int notificationGeneration;

    public ConnectivityDetector() {}

    static ConnectivityDetector create() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new CallbackConnectivityDetector();
        } else {
            return new BroadcastConnectivityDetector();
        }
    }

    abstract void startMonitoring(Application application);

    abstract boolean isConnected(Context context);

    void addListener(ConnectionListener listener) {
        synchronized (listeners) {
            for (WeakReference<ConnectionListener> weak : listeners) {
                // Duplicates are detected by identity, so adding the same listener twice registers
                // it once.
                if (weak.get() == listener) return;
            }
            listeners.add(new WeakReference<>(listener));
        }
    }

    void removeListener(ConnectionListener listener) {
        synchronized (listeners) {
            List<WeakReference<ConnectionListener>> discarded = new ArrayList<>(1);
            for (WeakReference<ConnectionListener> weakRef : listeners) {
                ConnectionListener discard = weakRef.get();
                // Cleared references are dropped along with the requested listener, so each
                // removal also tidies the list.
                if (discard == null || discard == listener) {
                    discarded.add(weakRef);
                }
            }
            listeners.removeAll(discarded);
        }
    }

    synchronized void notifyConnectionChanged(final boolean isConnected) {
        final ConnectionState state = isConnected
                ? ConnectionState.CONNECTION_AVAILABLE
                : ConnectionState.CONNECTION_UNAVAILABLE;

        // Wait a little bit before dispatching, so that rapid changes collapse into a single
        // notification.
        if (pendingNotification != null) pendingNotification.cancel(false);
        // Example: three changes within 200 ms cancel the first two tasks, and only the third,
        // generation 3, dispatches its state. cancel(false) does not interrupt a task that is
        // already running.
        final int generation = ++notificationGeneration;
        pendingNotification = scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                if (Logger.isLoggable(Log.VERBOSE)) {
                    Logger.log(TAG, "Notifying listeners of new connection event: " + state.name());
                }
                dispatchState(state);
                synchronized (ConnectivityDetector.this) {
                    // Only the task belonging to the newest generation clears the field. This
                    // keeps a finishing older task from discarding the handle of a newer pending
                    // one.
                    if (notificationGeneration == generation) pendingNotification = null;
                }
            }
        }, 200, TimeUnit.MILLISECONDS);
    }

    private void dispatchState(ConnectionState state) {
        // Listeners are copied under the lock and called after it is released. This lets a
        // callback add or remove listeners without deadlock or concurrent modification. A listener
        // held by two weak references would still be called once, because the copy is a set.
        Set<ConnectionListener> listenersCopy = new HashSet<>();
        synchronized (listeners) {
            List<WeakReference<ConnectionListener>> discarded = new ArrayList<>(0);
            for (WeakReference<ConnectionListener> weakRef : listeners) {
                ConnectionListener listener = weakRef.get();
                if (listener == null) {
                    discarded.add(weakRef);
                } else {
                    listenersCopy.add(listener);
                }
            }
            listeners.removeAll(discarded);
        }
        for (ConnectionListener listener : listenersCopy) {
            listener.onConnectionChanged(state);
        }
    }
}
