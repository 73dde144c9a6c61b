/*
 * Resolver that never attempts a resolution: every connection failure or status is reported at
 * once as a cancellation, and it claims no activity result, so GoogleClient passes every result on
 * to its plugin.
 */
package io.vina.googleclient;

import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public class ErrorResolverNoOp implements ErrorResolver {

    @Override
    public boolean onActivityResult(@NonNull GoogleClient googleClient, int requestCode, boolean resultOk) {
        return false;
    }

    @Override
    public void resolveConnectionResult(@NonNull GoogleClient googleClient, @NonNull ConnectionResult connectionResult, @NonNull OnRetryListener onRetryListener) {
        googleClient.notifyCancelled();
    }

    @Override
    public void resolveStatus(@NonNull GoogleClient googleClient, @NonNull Status status, @NonNull OnRetryListener onRetryListener) {
        googleClient.notifyCancelled();
    }

}
