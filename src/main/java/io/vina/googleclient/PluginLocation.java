/*
 * Streams location fixes to the caller's LocationListener once the Google API client connects.
 * Each connect checks permission through the PermissionHandler, then asks the Settings API whether
 * the LocationRequest can be met: SUCCESS sends the last known fix and subscribes,
 * RESOLUTION_REQUIRED goes to the client's ErrorResolver and subscribes after its retry, and other
 * codes cancel. The client, API client and logger are captured in onGoogleApiClientConnected, and
 * requestLocationUpdates relies on that.
 */
package io.vina.googleclient;

import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

public class PluginLocation implements GoogleClient.Plugin {

    private final LocationRequest mLocationRequest;
    private final PermissionHandler mPermissionHandler;
    private final LocationListener mLocationListener;
    /**
     * These three stay null until onGoogleApiClientConnected has run.
     */
    private GoogleClient mGoogleClient;
    private GoogleApiClient mGoogleApiClient;
    private GoogleClient.Logger mLogger;
    /**
     * Latest value from the update subscription, possibly null; the initial last known fix is not
     * stored here.
     */
    private Location mLastLocation;
    private final LocationListener mUpdatesListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            mLastLocation = location;
            if (location != null) {
                mLocationListener.onLocationChanged(location);
            }
        }
    };

    public PluginLocation(@NonNull LocationRequest locationRequest, @NonNull PermissionHandler permissionHandler,
                          @NonNull LocationListener locationListener) {
        mLocationRequest = locationRequest;
        mPermissionHandler = permissionHandler;
        mLocationListener = locationListener;
    }

    @Nullable
    public Location getLastLocation() {
        return mLastLocation;
    }

    @Override
    public void configureBuilder(@NonNull GoogleApiClient.Builder builder) {
        // Without LocationServices.API the settings check and the fused location calls below
        // cannot be made on this client.
        builder.addApi(LocationServices.API);
    }

    @Override
    public void onGoogleApiClientConnected(@NonNull GoogleClient googleClient, @NonNull GoogleApiClient googleApiClient) {
        mGoogleClient = googleClient;
        mGoogleApiClient = googleApiClient;
        mLogger = googleClient.logger();

        requestLocationUpdates();
    }

    @Override
    public boolean onActivityResult(int requestCode, boolean ok) {
        // Settings resolutions come back through the ErrorResolver, which GoogleClient asks first,
        // so this plugin claims no activity results.
        return false;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The handler decides whether the code belongs to its permission request.
        return mPermissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void notifyCancelled() {
        // Before the first connect there is no client to notify, so the call is dropped.
        if (mGoogleClient != null) {
            mGoogleClient.notifyCancelled();
        }
    }

    @Override
    public GoogleClient.Logger logger() {
        return mLogger;
    }

    public void requestLocationUpdates() {
        // Hands this plugin to the handler, which can call requestLocationUpdates again later; no
        // settings check happens on this pass.
        if (!mPermissionHandler.hasPermission()) {
            if (mLogger.isLogEnabled()) {
                mLogger.log("PluginLocation. Has no permission. Requesting");
            }

            mPermissionHandler.obtain(this);
        } else {
            if (mLogger.isLogEnabled()) {
                mLogger.log("PluginLocation. Checking location settings");
            }

            // The settings check covers the configured LocationRequest; setAlwaysShow(true) asks
            // for the resolution dialog to always be shown.
            LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder()
                    .addLocationRequest(mLocationRequest)
                    .setAlwaysShow(true)
                    .build();

            PendingResult<LocationSettingsResult> pendingResult =
                    LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, locationSettingsRequest);
            pendingResult.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(@NonNull LocationSettingsResult settingsResult) {
                    Status status = settingsResult.getStatus();

                    if (mLogger.isLogEnabled()) {
                        mLogger.log("PluginLocation. Settings results received. Status: " + status);
                    }

                    // A null status ends the flow silently, with neither updates nor a
                    // cancellation.
                    if (status != null) {
                        switch (status.getStatusCode()) {
                            case LocationSettingsStatusCodes.SUCCESS:
                                if (mLogger.isLogEnabled()) {
                                    mLogger.log("PluginLocation. Requesting location updates");
                                }

                                requestLocationUpdatesInternal();
                                break;
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                resolve(status);
                                break;
                            // Any other code, such as settings that cannot be changed, is reported
                            // as a cancellation.
                            default:
                                mGoogleClient.notifyCancelled();
                                break;
                        }
                    }
                }
            });
        }
    }

    /**
     * Passes the status to the client's resolver; only an OK result for this status's code
     * triggers the retry, which skips the settings check and subscribes directly.
     */
    private void resolve(final Status status) {
        if (mLogger.isLogEnabled()) {
            mLogger.log("PluginLocation. Resolving status. Status: " + status);
        }

        mGoogleClient.errorResolver().resolveStatus(mGoogleClient, status, new ErrorResolver.OnRetryListener() {
            @Override
            public void onRetry() {
                if (mLogger.isLogEnabled()) {
                    mLogger.log("PluginLocation. Status resolved. Requesting location updates. Status: " + status);
                }

                requestLocationUpdatesInternal();
            }
        });
    }

    private void requestLocationUpdatesInternal() {
        // The last known fix, if there is one, is sent at once so the caller need not wait for the
        // first update; a null fix sends nothing.
        final Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (location != null) {
            mLocationListener.onLocationChanged(location);
        }

        // Each call reuses the same listener, replacing its previous request. Null updates are
        // recorded in mLastLocation but not forwarded.
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, mUpdatesListener);
    }

    /**
     * Supplies the runtime permission logic: hasPermission gates the settings check, obtain is
     * called when that fails, and onRequestPermissionsResult receives forwarded results.
     */
    public interface PermissionHandler {

        boolean hasPermission();

        void obtain(PluginLocation plugin);

        boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults);

    }

}
