/*
 * Wraps a GoogleApiClient whose APIs are chosen by a Plugin, passes the connected event to that
 * plugin and sends connection failures to an ErrorResolver. The Activity drives it with connect
 * and disconnect and must forward activity and permission results; activity results go to the
 * resolver first, then the plugin. Suspension, failed resolutions and plugin cancellations all end
 * in notifyCancelled and the optional OnCancelledListener. Messages are formatted only after
 * isLogEnabled returns true.
 */
package io.vina.googleclient;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Arrays;

public class GoogleClient {

    private final GoogleApiClient mGoogleApiClient;
    private final ErrorResolver mErrorResolver;
    private final Plugin mPlugin;
    private final Logger mLogger;
    private final OnCancelledListener mOnCancelledListener;

    /**
     * Convenience overload with no cancel listener, so notifyCancelled only logs.
     */
    public static <P extends Plugin> GoogleClient create(@NonNull Context context, @NonNull ErrorResolver errorResolver,
                                                         @NonNull P plugin, @Nullable Logger logger) {
        return create(context, errorResolver, plugin, logger, null);
    }

    public static <P extends Plugin> GoogleClient create(@NonNull Context context, @NonNull ErrorResolver errorResolver,
                                                         @NonNull P plugin, @Nullable Logger logger, OnCancelledListener onCancelledListener) {
        // A null logger is replaced so that every other method can call mLogger without a null
        // check.
        if (logger == null) {
            logger = new LoggerNoOp();
        }

        return new GoogleClient(context, errorResolver, plugin, logger, onCancelledListener);
    }

    private GoogleClient(@NonNull Context context, @NonNull ErrorResolver errorResolver, @NonNull Plugin plugin, @NonNull Logger logger,
                         OnCancelledListener onCancelledListener) {
        mErrorResolver = errorResolver;
        mPlugin = plugin;
        mLogger = logger;
        mOnCancelledListener = onCancelledListener;
        final Callbacks callbacks = new Callbacks();

        // The application Context is used so the built client does not hold on to the caller's
        // Activity.
        final GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context.getApplicationContext());
        // Lets the plugin add its APIs, which has to happen before build is called.
        plugin.configureBuilder(builder);

        mGoogleApiClient = builder
                .addConnectionCallbacks(callbacks)
                .addOnConnectionFailedListener(callbacks)
                .build();
    }

    public void connect() {
        if (mLogger.isLogEnabled()) {
            mLogger.log(message("Connect. CurrentState[connected: %s, connecting: %s]", mGoogleApiClient.isConnected(), mGoogleApiClient.isConnecting()));
        }

        // An already connected client is not reconnected; the plugin is notified directly instead.
        // While connecting, nothing is done, because the pending onConnected will notify it.
        if (mGoogleApiClient.isConnected()) {
            mPlugin.onGoogleApiClientConnected(this, mGoogleApiClient);
        } else if (!mGoogleApiClient.isConnecting()) {
            mGoogleApiClient.connect();
        }
    }

    public void disconnect() {
        if (mLogger.isLogEnabled()) {
            mLogger.log(message("Disconnect. CurrentState[connected: %s, connecting: %s]", mGoogleApiClient.isConnected(), mGoogleApiClient.isConnecting()));
        }

        // Idle clients are left alone, so calling disconnect twice does nothing the second time.
        if (mGoogleApiClient.isConnected() || mGoogleApiClient.isConnecting()) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Called by resolvers, plugins and the suspend callback; with no listener set it only logs.
     */
    public void notifyCancelled() {
        if (mLogger.isLogEnabled()) {
            mLogger.log("NotifyCancelled");
        }

        if (mOnCancelledListener != null) {
            mOnCancelledListener.onCancelled(this);
        }
    }

    public Plugin plugin() {
        return mPlugin;
    }

    public <P extends Plugin> P pluginAs(Class<P> clazz) {
        return (P) mPlugin;
    }

    public GoogleApiClient getGoogleApiClient() {
        return mGoogleApiClient;
    }

    public ErrorResolver errorResolver() {
        return mErrorResolver;
    }

    public boolean isConnected() {
        return mGoogleApiClient.isConnected();
    }

    public Logger logger() {
        return mLogger;
    }

    public boolean onActivityResult(int requestCode, boolean ok) {
        final boolean errorHandled = mErrorResolver.onActivityResult(this, requestCode, ok);
        // The plugin is asked only when the resolver did not claim the code; for example, request
        // code 93 claimed by ErrorResolverActivity never reaches the plugin.
        final boolean pluginHandled = !errorHandled && mPlugin.onActivityResult(requestCode, ok);

        if (mLogger.isLogEnabled()) {
            mLogger.log(message("OnActivityResult. requestCode: %d, success: %s, handled[error: %s, plugin: %s]", requestCode, ok, errorHandled, pluginHandled));
        }

        return errorHandled || pluginHandled;
    }

    public boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results skip the resolver and go straight to the plugin.
        final boolean onRequestPermissionsResult = mPlugin.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (mLogger.isLogEnabled()) {
            mLogger.log(message("OnRequestPermissionResult. requestCode: %s, permissions: %s, grantResults: %s, handled[plugin: %s]",
                    requestCode, Arrays.toString(permissions), Arrays.toString(grantResults), onRequestPermissionsResult));
        }

        return onRequestPermissionsResult;
    }

    private void resolveConnectionFailedResult(ConnectionResult connectionResult) {
        if (mLogger.isLogEnabled()) {
            mLogger.log(message("ResolveConnectionFailed. result: %s", connectionResult));
        }

        // On a successful resolution the retry calls GoogleApiClient.connect directly, which ends
        // in onConnected or in another failure routed back here.
        mErrorResolver.resolveConnectionResult(this, connectionResult, new ErrorResolver.OnRetryListener() {
            @Override
            public void onRetry() {
                if (mLogger.isLogEnabled()) {
                    mLogger.log("ResolveConnectionFailed. Error resolved. Retrying");
                }

                mGoogleApiClient.connect();
            }
        });
    }

    /**
     * Uses String.format in the default locale, so the output of %d and %s follows that locale.
     */
    private static String message(String msg, Object... args) {
        return String.format(msg, args);
    }

    /**
     * A plugin adds APIs, reacts to a connected client, and claims activity or permission results
     * by returning true.
     */
    public interface Plugin {

        void configureBuilder(@NonNull GoogleApiClient.Builder builder);

        void onGoogleApiClientConnected(@NonNull GoogleClient googleClient, @NonNull GoogleApiClient googleApiClient);

        boolean onActivityResult(int requestCode, boolean ok);

        boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

        void notifyCancelled();

        Logger logger();

    }

    public interface OnCancelledListener {

        void onCancelled(GoogleClient googleClient);

    }

    public interface Logger {

        boolean isLogEnabled();

        void log(String message);
    }

    /**
     * One object serves as both the connection callbacks and the failure listener; the constructor
     * registers it on the client.
     */
    private class Callbacks implements GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

        @Override
        public void onConnected(@Nullable Bundle bundle) {
            if (mLogger.isLogEnabled()) {
                mLogger.log("GoogleApiClient. Connected");
            }

            // Runs on each connection, including after a resolution retry, so plugins can see this
            // event more than once.
            mPlugin.onGoogleApiClientConnected(GoogleClient.this, mGoogleApiClient);
        }

        @Override
        public void onConnectionSuspended(int i) {
            if (mLogger.isLogEnabled()) {
                mLogger.log("GoogleApiClient. ConnectionSuspended, i: " + i);
            }

            // A suspension is reported as a cancellation instead of waiting for the client to
            // reconnect.
            notifyCancelled();
        }

        @Override
        public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
            resolveConnectionFailedResult(connectionResult);
        }
    }

}
