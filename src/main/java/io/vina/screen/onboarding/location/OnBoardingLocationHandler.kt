/*
 * Runs the onboarding location step: it gets a one-time device location fix and a Facebook
 * location, lets the user choose one of them, and saves the choice. On attach it builds a Google
 * client, then starts both lookups in parallel. The device fix is reverse-geocoded into
 * currentLocation, and the Facebook request fills facebookLocation. Each result, failure or
 * cancellation clears the loading flag and calls renderState. renderState pushes the enabled and
 * checked state of each option to the LocationUiHandler and emits whether the selection can be
 * saved. saveLocation turns the current selection into a UserLocation and sends it through
 * UserService.
 */
package io.vina.screen.onboarding.location

import android.location.Location
import com.bluelinelabs.conductor.Controller
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Completable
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
class OnBoardingLocationHandler @Inject constructor(private val userService: UserService,
                                                    private val facebookLocationRequest: FacebookLocationRequest,
                                                    private val locationGeocoder: LocationGeocoder,
                                                    private val schedulers: RxSchedulers) {

    /**
     * Emits true whenever a usable option is checked. Because it is a BehaviorSubject, a late
     * subscriber such as the presenter's screen gets the latest value at once.
     */
    internal val validState = BehaviorSubject.create<Boolean>()

    /**
     * Set in attach before anything else, because the Google client callbacks and both Rx
     * subscriptions reach the controller through it.
     */
    private var uiHandler: LocationUiHandler? = null

    private var googleClient: GoogleClient? = null

    /**
     * Stays null until geocoding succeeds; both renderState and createUserLocation treat
     * current-location selection as real only once this is set.
     */
    private var currentLocation: LocationAddress? = null
    private var showNeighborhood: Boolean = false
    private var facebookLocation: FacebookLocation? = null

    // 0 = none selected, 1 = Facebook location, 2 = current location
    private var currentLocationTypeId: Int = 0

    /**
     * A single flag, not one per source: changeLoadingState called with default arguments clears
     * it even while the other lookup is still running.
     */
    private var loading = false

    /**
     * The order matters: uiHandler must be stored before createGoogleClient and
     * requestFacebookLocation, which read uiHandler.controller. The final renderState pushes the
     * initial option states and validity.
     */
    fun attach(uiHandler: LocationUiHandler) {
        this.uiHandler = uiHandler

        googleClient = createGoogleClient(uiHandler.controller!!)

        requestCurrentLocation()
        requestFacebookLocation()
        renderState()
    }

    fun detach() {
        googleClient?.disconnect()
        uiHandler?.detach()
    }

    /**
     * Returns false when attach has not yet created a client, so the caller can pass the result
     * on.
     */
    fun onActivityResult(requestCode: Int, success: Boolean): Boolean {
        return googleClient?.onActivityResult(requestCode, success) ?: false
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        return googleClient?.onRequestPermissionsResult(requestCode, permissions, grantResults) ?: false
    }

    private fun createGoogleClient(controller: Controller): GoogleClient {
        // The permission rationale is shown only while a UI handler is attached; with none, the
        // lambda does nothing.
        val locationPermissionHandler = PluginLocationPermissionHandler(controller) { showRationale, positiveAction, negativeAction ->
            uiHandler?.let { it.showPermissionRationale(showRationale, positiveAction, negativeAction) }
        }
        val plugin = PluginLocation(createLocationRequest(), locationPermissionHandler, object : LocationListener {
            override fun onLocationChanged(location: Location?) {
                // A null fix is ignored. An exception thrown while starting geocoding is logged
                // rather than escaping into the location callback.
                location?.let {
                    try {
                        onLocationObtained(it)
                    } catch (error: Exception) {
                        error.safeLog()
                    }
                }
            }
        })
        return GoogleClient.create(controller.activity!!, ErrorResolverConductor(controller), plugin, GoogleClientLogger(), object : GoogleClient.OnCancelledListener {
            override fun onCancelled(client: GoogleClient) {
                onGoogleClientCancel()
            }
        })
    }

    /**
     * Called when the Google client flow is cancelled. It clears loading so the options become
     * enabled again, and the current-location choice stays unchecked until an address exists.
     */
    private fun onGoogleClientCancel() {
        changeLoadingState()
        renderState()
    }

    /**
     * Loading becomes google || facebook. With no arguments both default to false, so any
     * completion clears it. The UI is told only when the value actually changes.
     */
    private fun changeLoadingState(google: Boolean = false, facebook: Boolean = false) {
        val newState = google || facebook
        if (newState != loading) {
            loading = newState
            uiHandler?.let { it.onLoadingStateChanged(newState) }
        }
    }

    private fun createLocationRequest(): LocationRequest {
        val request = LocationRequest()
        // Delivers a single fix and then stops; the two intervals are in milliseconds.
        request.numUpdates = 1
        request.interval = 5000
        request.fastestInterval = 1000
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        return request
    }

    fun saveLocation(): Completable {
        // Loading is switched on when saveLocation is called, not when the Completable is
        // subscribed. doOnTerminate clears it on completion or error, but not on disposal.
        changeLoadingState(true, true)
        renderState()
        return userService.updateLocation(createUserLocation())
            .compose(schedulers.fromIoToMainForCompletable())
            .doOnTerminate {
                changeLoadingState()
                renderState()
            }
    }

    fun toggleOption(option: LocationOption) {

        when (option) {
            LocationOption.CURRENT_LOCATION -> {
                // Tapping an already-selected current location clears the selection. Otherwise the
                // option is selected, and if no address exists yet, the Google client reconnects
                // and loading is shown.
                if (UserLocation.CURRENT_LOCATION == currentLocationTypeId) {
                    currentLocationTypeId = 0
                } else {
                    currentLocationTypeId = UserLocation.CURRENT_LOCATION
                    if (currentLocation == null) {
                        changeLoadingState(true)
                        googleClient?.connect()
                    }
                }
            }

            LocationOption.SHOW_NEIGHBORHOOD -> {
                // Acts as a toggle that can only turn on when the address has a neighborhood. For
                // example, false with a neighborhood gives true, true gives false, and false with
                // a null neighborhood stays false.
                showNeighborhood = !showNeighborhood && currentLocation?.neighborhood != null
            }

            LocationOption.FACEBOOK_LOCATION -> {
                if (UserLocation.FACEBOOK_LOCATION == currentLocationTypeId) {
                    currentLocationTypeId = 0
                } else if (facebookLocation == null) {
                    currentLocationTypeId = 0
                    uiHandler?.showNoFacebookLocation()

                } else {
                    currentLocationTypeId = UserLocation.FACEBOOK_LOCATION
                }

            }

            else -> {
            } // do nothing
        }

        renderState()
    }

    private fun createUserLocation(): UserLocation {
        val userLocation = UserLocation()
        userLocation.currentLocationTypeId = currentLocationTypeId
        // Address fields are copied only when current location is chosen and an address is known.
        // In every other case, only the Facebook location name is sent.
        if (UserLocation.CURRENT_LOCATION == currentLocationTypeId && currentLocation != null) {
            val location = currentLocation!!
            userLocation.latitude = location.latitude
            userLocation.longitude = location.longitude
            userLocation.country = location.country
            userLocation.state = location.state
            userLocation.city = location.city
            userLocation.postalCode = location.zip
            userLocation.neighborhood = location.neighborhood
            // The flag is checked again here, so a stored true is not sent for an address without
            // a neighborhood.
            userLocation.showNeighborhood = showNeighborhood && location.neighborhood != null
        } else {
            userLocation.facebookLocation = facebookLocation!!.name
        }
        return userLocation
    }

    private fun requestCurrentLocation() {
        // Sets loading on before connecting; onLocationObtained or onGoogleClientCancel clears it
        // later.
        changeLoadingState(true)
        googleClient?.connect()
    }

    private fun requestFacebookLocation() {
        changeLoadingState(facebook = true)
        facebookLocationRequest.request()
            .compose(schedulers.fromIoToMainForSingle())
            .bindToLifecycle(uiHandler!!.controller!!)
            .subscribe({
                Debug.i(it)
                facebookLocation = it
                changeLoadingState()
                renderState()
            },
                { error ->
                    Debug.e(error)
                    // A failed Facebook lookup leaves facebookLocation null. A later tap on that
                    // option then shows the no-location notice.
                    changeLoadingState()
                    renderState()
                })
    }

    private fun renderState() {
        // An option counts as checked only if its data is present. For example, if the type is
        // current location but geocoding has not finished, both flags are false and validState
        // emits false.
        val currentSelected = currentLocationTypeId == UserLocation.CURRENT_LOCATION && currentLocation != null
        val showNeighborhood = currentSelected && this.showNeighborhood

        // The check on !currentSelected keeps the two choices exclusive, so at most one option is
        // ever shown as checked.
        val facebookSelected = !currentSelected && currentLocationTypeId == UserLocation.FACEBOOK_LOCATION && facebookLocation != null

        uiHandler?.let { it.updateOptionState(LocationOption.CURRENT_LOCATION, !loading, currentSelected) }
        // The neighborhood option stays disabled unless current location is both selected and
        // available.
        uiHandler?.let { it.updateOptionState(LocationOption.SHOW_NEIGHBORHOOD, !loading && currentSelected, showNeighborhood) }
        uiHandler?.let { it.updateOptionState(LocationOption.FACEBOOK_LOCATION, !loading, facebookSelected) }

        validState.onNext(currentSelected || facebookSelected)
    }

    private fun onLocationObtained(location: Location) {

        Debug.i(location)

        // The geocoding result is delivered on the main thread, where selection state is read and
        // written.
        locationGeocoder.geocode(location.latitude, location.longitude)
            .compose(schedulers.fromIoToMainForSingle())
            .bindToLifecycle(uiHandler!!.controller!!)
            .subscribe({
                currentLocation = it
                Debug.i(it)
                // The device location is selected automatically only when the user has made no
                // choice yet; an existing Facebook choice is kept.
                if (currentLocationTypeId == 0) {
                    currentLocationTypeId = UserLocation.CURRENT_LOCATION
                }
                changeLoadingState()
                renderState()
            },
                { error ->
                    Debug.e(error)
                    changeLoadingState()
                    renderState()
                })
    }
}
