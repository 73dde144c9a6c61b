/*
 * Contract for resolving a failed connection or a resolvable Status through the user, then routing
 * the later activity result back so the caller can retry or cancel.
 */
package io.vina.googleclient;

import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public interface ErrorResolver {

    void resolveConnectionResult(@NonNull GoogleClient googleClient, @NonNull ConnectionResult connectionResult, @NonNull OnRetryListener onRetryListener);

    void resolveStatus(@NonNull GoogleClient googleClient, @NonNull Status status, @NonNull OnRetryListener onRetryListener);

    /**
     * Returns true when the request code belongs to a resolution this resolver started.
     */
    boolean onActivityResult(@NonNull GoogleClient googleClient, int requestCode, boolean resultOk);

    interface OnRetryListener {

        void onRetry();

    }

}
