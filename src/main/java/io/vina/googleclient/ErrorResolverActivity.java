/*
 * Resolves Google Play services failures by launching a resolution screen or an error dialog from
 * a weakly held Activity, then matches the later activity result to the retry listener that
 * started it. Connection failures share request code 93 and one stored listener, while each Status
 * resolution is keyed by its own status code. Whenever a resolution cannot start, or its result is
 * not OK, GoogleClient.notifyCancelled is called.
 */
package io.vina.googleclient;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;

public class ErrorResolverActivity implements ErrorResolver {

    private static final int CONNECTION_REQUEST_CODE = 93;

    /**
     * Held weakly so this resolver does not keep a destroyed Activity alive; once the Activity is
     * collected, every resolve call cancels instead.
     */
    private final WeakReference<Activity> mReference;
    private OnRetryListener mConnectionOnRetryListener;
    /**
     * Created lazily on the first status resolution; null means no status resolution has been
     * started yet.
     */
    private SparseArray<OnRetryListener> mStatusOnRetryListeners;

    public ErrorResolverActivity(@NonNull Activity activity) {
        mReference = new WeakReference<Activity>(activity);
    }

    @Override
    public void resolveConnectionResult(@NonNull final GoogleClient googleClient, @NonNull ConnectionResult connectionResult, @NonNull OnRetryListener onRetryListener) {
        final Activity activity = mReference.get();
        if (activity == null) {
            googleClient.notifyCancelled();

            return;
        }

        if (connectionResult.hasResolution()) {
            // Stored before the resolution starts so that the result for request code 93 can find
            // it.
            mConnectionOnRetryListener = onRetryListener;
            try {
                onRequestCodeObtained(CONNECTION_REQUEST_CODE);
                connectionResult.startResolutionForResult(activity, CONNECTION_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                googleClient.notifyCancelled();
            }
        } else {
            final GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            // getErrorDialog returns null when no dialog applies to the error code, and that case
            // is treated as a cancellation below.
            Dialog dialog = googleApiAvailability.getErrorDialog(activity, connectionResult.getErrorCode(),
                    CONNECTION_REQUEST_CODE, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            googleClient.notifyCancelled();
                        }
                    });
            if (dialog != null) {
                mConnectionOnRetryListener = onRetryListener;
                dialog.show();
            } else {
                googleClient.notifyCancelled();
            }
        }
    }

    @Override
    public void resolveStatus(@NonNull GoogleClient googleClient, @NonNull Status status, @NonNull OnRetryListener onRetryListener) {
        final Activity activity = mReference.get();
        if (activity == null) {
            googleClient.notifyCancelled();

            return;
        }

        if (mStatusOnRetryListeners == null) {
            mStatusOnRetryListeners = new SparseArray<OnRetryListener>(1);
        }

        // The status code doubles as the request code, so the result is routed back by the same
        // number.
        final int requestCode = status.getStatusCode();
        onRequestCodeObtained(requestCode);
        mStatusOnRetryListeners.put(requestCode, onRetryListener);
        try {
            status.startResolutionForResult(activity, requestCode);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            googleClient.notifyCancelled();

            // Drops the listener so a later result with this code is not taken for a pending
            // resolution.
            mStatusOnRetryListeners.remove(requestCode);
        }
    }

    @Override
    public boolean onActivityResult(@NonNull GoogleClient googleClient, int requestCode, boolean resultOk) {
        if (CONNECTION_REQUEST_CODE == requestCode) {
            if (resultOk && mConnectionOnRetryListener != null) {
                mConnectionOnRetryListener.onRetry();
            } else {
                googleClient.notifyCancelled();
            }

            return true;
        } else if (mStatusOnRetryListeners != null) {
            final OnRetryListener listener = mStatusOnRetryListeners.get(requestCode);
            if (listener != null) {
                if (resultOk) {
                    listener.onRetry();

                    // Removed after the retry runs, so a repeated result with this code no longer
                    // matches.
                    mStatusOnRetryListeners.remove(requestCode);
                } else {
                    googleClient.notifyCancelled();
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Hook called with each request code just before a resolution is launched; it is empty here
     * and meant for subclasses to override.
     */
    protected void onRequestCodeObtained(int requestCode) {
    }

}
