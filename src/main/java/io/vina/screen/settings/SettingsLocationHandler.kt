/*
 * Turns the user's choice of location source into a new UserLocation, built from a one-shot GPS
 * fix or from a location fetched from Facebook, and publishes it on state. When the choice is
 * already active, a request is cancelled or a lookup fails, it emits true on update instead.
 * attach must run before any request, because it builds the GoogleClient from the UI handler's
 * controller, and detach disconnects that client and drops the handler. toggleOption reuses a
 * cached geocoded address or Facebook location when one exists. Otherwise it starts an
 * asynchronous request whose callback caches the result and then emits it. Each request reports
 * its loading state to the UI handler when it starts and again when it finishes.
 */
package io.vina.screen.settings

import android.location.Location
import com.bluelinelabs.conductor.Controller
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.subjects.BehaviorSubject
import io.vina.extensions.safeLog
import io.vina.googleclient.GoogleClient
import io.vina.googleclient.PluginLocation
import io.vina.model.FacebookLocation
import io.vina.model.UserLocation
import io.vina.service.location.FacebookLocationRequest
import io.vina.service.location.LocationAddress
import io.vina.service.location.LocationGeocoder
import io.vina.service.location.LocationOption
import io.vina.service.location.LocationUiHandler
import io.vina.service.user.UserService
import io.vina.shared.ErrorResolverConductor
import io.vina.shared.GoogleClientLogger
import io.vina.shared.PluginLocationPermissionHandler
import javax.inject.Inject
import ru.noties.debug.Debug
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers

@ControllerScope
class SettingsLocationHandler @Inject constructor(
        private val userService: UserService,
        private val locationGeocoder: LocationGeocoder,
        private val facebookLocationRequest: FacebookLocationRequest,
        private val schedulers: RxSchedulers) {

    /**
     * Holds the latest emitted location, which a new subscriber receives at once.
     */
    val state = BehaviorSubject.create<UserLocation>()
    /**
     * Signals that listeners should refresh without a new location value, for example when the
     * chosen option was already active.
     */
    val update = BehaviorSubject.create<Boolean>()

    private var uiHandler: LocationUiHandler? = null

    private var googleClient: GoogleClient? = null

    /**
     * Last geocoded GPS address; once it is set, choosing CURRENT_LOCATION again reuses it instead
     * of reconnecting.
     */
    private var currentLocation: LocationAddress? = null
    /**
     * Last Facebook location; once it is set, choosing FACEBOOK_LOCATION again skips the network
     * request.
     */
    private var facebookLocation: FacebookLocation? = null

    fun attach(uiHandler: LocationUiHandler) {
        this.uiHandler = uiHandler
        // Throws if the handler has no controller, and createGoogleClient also needs that
        // controller's activity to be non-null.
        googleClient = createGoogleClient(uiHandler.controller!!)
    }

    /**
     * The cached addresses are kept, so a later attach can reuse them.
     */
    fun detach() {
        googleClient?.disconnect()
        uiHandler = null
    }

    /**
     * Returns false when no client exists, so the caller can treat the result as unhandled.
     */
    fun onActivityResult(requestCode: Int, success: Boolean): Boolean = googleClient?.onActivityResult(requestCode, success) ?: false
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean = googleClient?.onRequestPermissionsResult(requestCode, permissions, grantResults) ?: false

    fun toggleOption(option: LocationOption) {
        // Nothing happens when currentUser is null.
        userService.currentUser?.let { user ->
            var location = user.location
            // A user with no stored location counts as having CURRENT_LOCATION selected, so
            // choosing CURRENT_LOCATION in that case only emits update.
            if (location == null) {
                location = UserLocation()
                location.currentLocationTypeId = UserLocation.CURRENT_LOCATION
            }
            when (option) {
                LocationOption.CURRENT_LOCATION -> {
                    // The source switches only when the selected type differs, and picking the
                    // active type just emits update.
                    if (location.currentLocationTypeId == null || UserLocation.CURRENT_LOCATION != location.currentLocationTypeId) {
                        if (currentLocation == null) {
                            requestCurrentLocation()
                        } else {
                            val userLocation = createUserLocation(currentLocation!!)
                            userLocation.id = location.id
                            userLocationUpdated(userLocation)
                        }
                    } else {
                        update()
                    }
                }
                LocationOption.SHOW_NEIGHBORHOOD -> {
                    // A null flag counts as false, so the first toggle emits true, and the emitted
                    // location carries only the flag and the id.
                    if (location.showNeighborhood ?: false) {
                        val userLocation = createUserLocation(false)
                        userLocation.id = location.id
                        userLocationUpdated(userLocation)
                    } else {
                        val userLocation = createUserLocation(true)
                        userLocation.id = location.id
                        userLocationUpdated(userLocation)
                    }
                }
                LocationOption.FACEBOOK_LOCATION -> {
                    if (location.currentLocationTypeId == null || UserLocation.FACEBOOK_LOCATION != location.currentLocationTypeId) {
                        if (facebookLocation == null) {
                            // The result arrives later, in the subscribe callback of
                            // requestFacebookLocation.
                            requestFacebookLocation(location.id)
                        } else {
                            val userLocation = createUserLocation(facebookLocation!!)
                            userLocation.id = location.id
                            userLocationUpdated(userLocation)
                        }
                    } else {
                        update()
                    }
                }
            }
        }
    }

    private fun createGoogleClient(controller: Controller): GoogleClient {
        // The permission callback ignores the granted, positive and negative arguments.
        val permissionHandler = PluginLocationPermissionHandler(controller, {
            granted, positive, negative ->
            // Intentionally does nothing
        })
        val pluginLocation = PluginLocation(createLocationRequest(), permissionHandler, LocationListener {
            // Null fixes are skipped, and exceptions are logged instead of escaping the listener.
            try {
                if (it != null) onLocationObtained(it)
            } catch (e: Exception) {
                safeLog(e)
            }
        })
        return GoogleClient.create(
                controller.activity!!,
                ErrorResolverConductor(controller),
                pluginLocation,
                GoogleClientLogger(),
                GoogleClient.OnCancelledListener {
                    onGoogleClientCancel()
                }
        )
    }

    /**
     * Clears the loading indicator and emits update so the UI can return to its previous state.
     */
    private fun onGoogleClientCancel() {
        changeLoadingState()
        update()
    }

    /**
     * Both flags default to false, so a call with no arguments clears the loading indicator.
     */
    private fun changeLoadingState(locationLoading: Boolean = false, facebookLoading: Boolean = false) {
        uiHandler?.onLoadingStateChanged(locationLoading || facebookLoading)
    }

    private fun createLocationRequest(): LocationRequest {
        val locationRequest = LocationRequest()
        // Asks for one high-accuracy fix only, at a 5000 ms interval with a 1000 ms fastest
        // interval.
        locationRequest.numUpdates = 1
        locationRequest.interval = 5000
        locationRequest.fastestInterval = 1000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        return locationRequest
    }

    fun requestCurrentLocation() {
        changeLoadingState(locationLoading = true)
        // Connecting starts the PluginLocation request, and the fix then arrives in
        // onLocationObtained.
        googleClient?.connect()
    }

    private fun requestFacebookLocation(locationId: String?) {
        changeLoadingState(facebookLoading = true)
        // The request runs on the IO scheduler, its result is delivered on the main thread, and
        // the subscription ends with the controller's lifecycle.
        facebookLocationRequest.request()
                .compose(schedulers.fromIoToMainForSingle())
                .bindToLifecycle(uiHandler!!.controller!!)
                .subscribe({
                    Debug.i(it)
                    // Cached here so that later toggles skip the request.
                    facebookLocation = it
                    val userLocation = createUserLocation(facebookLocation!!)
                    userLocation.id = locationId
                    userLocationUpdated(userLocation)
                    changeLoadingState()
                }, {
                    Debug.e(it)
                    // On failure a notice is shown and update is emitted instead of state.
                    uiHandler?.showNoFacebookLocation()
                    update()
                    changeLoadingState()
                })
    }

    private fun onLocationObtained(location: Location) {
        Debug.i(location)
        // Reverse-geocodes the fix's coordinates into an address, using the same scheduling and
        // lifecycle binding as the Facebook request.
        locationGeocoder.geocode(location.latitude, location.longitude)
                .compose(schedulers.fromIoToMainForSingle())
                .bindToLifecycle(uiHandler!!.controller!!)
                .subscribe({
                    // Cached here so that later CURRENT_LOCATION toggles skip GPS and geocoding.
                    currentLocation = it
                    Debug.i(it)
                    userLocationUpdated(createUserLocation(it))
                    changeLoadingState()
                }, {
                    Debug.e(it)
                    update()
                    changeLoadingState()
                })
    }


    private fun userLocationUpdated(userLocation: UserLocation) {
        state.onNext(userLocation)
    }

    private fun update() {
        update.onNext(true)
    }

    /**
     * Every caller in this class uses the default, so GPS-based locations are emitted with
     * showNeighborhood set to true.
     */
    private fun createUserLocation(address: LocationAddress, showNeighborhood: Boolean? = true): UserLocation {
        val userLocation = UserLocation()
        // Takes the id of the user's stored location, which is null when there is none.
        userLocation.id = userService.currentUser?.location?.id
        userLocation.currentLocationTypeId = UserLocation.CURRENT_LOCATION
        userLocation.latitude = address.latitude
        userLocation.longitude = address.longitude
        userLocation.country = address.country
        userLocation.state = address.state
        userLocation.city = address.city
        userLocation.postalCode = address.zip
        userLocation.neighborhood = address.neighborhood
        userLocation.showNeighborhood = showNeighborhood
        return userLocation
    }

    /**
     * Every other field stays unset, and the caller copies in the id.
     */
    private fun createUserLocation(showNeighborhood: Boolean? = true): UserLocation {
        val userLocation = UserLocation()
        userLocation.showNeighborhood = showNeighborhood
        return userLocation
    }

    /**
     * Only the name is copied, with no coordinates, and the caller sets the id.
     */
    private fun createUserLocation(facebookLocation: FacebookLocation): UserLocation {
        val userLocation = UserLocation()
        userLocation.currentLocationTypeId = UserLocation.FACEBOOK_LOCATION
        userLocation.facebookLocation = facebookLocation.name
        return userLocation
    }

}
