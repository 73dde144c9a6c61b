/*
 * Fetches the device position once, geocodes it and sends the result through userService,
 * publishing progress as State values. fetchLocation builds and connects a GoogleClient whose
 * listener passes each fix to onLocationObtained, which pushes success or error into
 * obtainedAddress. The view reads that through address, which goes Initial, then loading, then
 * success or error. Unbinding the view disconnects the stored client.
 */
package io.vina.screen.stack.location

import android.location.Location
import android.view.View

import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.trello.rxlifecycle2.kotlin.bindToLifecycle

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.vina.extensions.State
import io.vina.extensions.safeLog
import io.vina.googleclient.GoogleClient
import io.vina.googleclient.PluginLocation
import io.vina.model.UserLocation
import io.vina.service.location.LocationAddress
import io.vina.service.location.LocationGeocoder
import io.vina.service.user.UserService
import io.vina.shared.ErrorResolverConductor
import io.vina.shared.GoogleClientLogger
import io.vina.shared.PluginLocationPermissionHandler

import javax.inject.Inject

import ru.noties.debug.Debug

import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers
import studio.welvador.lib.viewmodel.lifecycle.RxViewModel

@ControllerScope
class StackLocationViewModel @Inject constructor(
    private val userService: UserService,
    private val locationGeocoder: LocationGeocoder,
    private val schedulers: RxSchedulers) :
  RxViewModel() {

    /**
     * Replays only its latest state, so a view subscribing late still sees the current Initial,
     * loading, success or error value.
     */
    private val obtainedAddress = BehaviorSubject.createDefault<State<UserLocation>>(State.Initial)
    private var googleClient: GoogleClient? = null
    /**
     * hide() keeps subscribers from casting back to the subject and pushing states.
     */
    val address: Observable<State<UserLocation>> = obtainedAddress.hide()

    override fun onUnbindView(view: View) {
        // ?. is needed because fetchLocation may never have run, leaving googleClient null.
        googleClient?.disconnect()
        super.onUnbindView(view)
    }

    fun fetchLocation(controller: StackLocationController) {
        googleClient = createGoogleClient(controller)
        googleClient?.connect()
    }

    fun createGoogleClient(controller: StackLocationController): GoogleClient {
        val pluginLocationPermissionHandler = PluginLocationPermissionHandler(controller) { _, _, _ -> }

        val pluginLocation = PluginLocation(createLocationRequest(),
                                            pluginLocationPermissionHandler,
                                            LocationListener { location ->
                                                if (location != null) {
                                                    // Null fixes are skipped, leaving the state at
                                                    // loading; exceptions thrown while setting up the
                                                    // geocode chain are logged here.
                                                    try {
                                                        onLocationObtained(location)
                                                    } catch (e: Exception) {
                                                        safeLog(e)
                                                    }
                                                }
                                            })
        // Emitted before connecting, so the view shows progress even if no fix ever arrives.
        obtainedAddress.onNext(io.vina.extensions.loading())
        // activity!! throws if the controller has no activity attached.
        return GoogleClient.create(controller.activity!!,
                                   ErrorResolverConductor(controller),
                                   pluginLocation,
                                   GoogleClientLogger()) { }

    }


    fun createLocationRequest() : LocationRequest {
        val locationRequest = LocationRequest()
        // One fix only: the request ends after the first location, so the 5000 ms interval and
        // 1000 ms fastest interval just pace that single fix.
        locationRequest.numUpdates = 1
        locationRequest.interval = 5 * 1000
        locationRequest.fastestInterval = 1000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        return locationRequest
    }

    fun onLocationObtained(location: Location) {
        Debug.i(location)
        // flatMap waits for updateLocation to complete, then toSingleDefault re-emits the same
        // UserLocation; a failure in geocoding or in the update ends as an error state.
        val addressObservable = locationGeocoder.geocode(location.latitude, location.longitude)
                .map { createUserLocation(it)}
                .flatMap {
                    userService.updateLocation(it)
                            .compose(schedulers.fromCompToMainForCompletable())
                            .toSingleDefault(it)
                }
                .compose(schedulers.fromIoToMainForSingle())

        // Bound via RxLifecycle to this view model, so the subscription is disposed when its
        // lifecycle ends.
        addressObservable.bindToLifecycle(this)
                .subscribe({
                               Debug.i(it)
                               obtainedAddress.onNext(io.vina.extensions.success(it))
                           }, {
                               Debug.e(it)
                               obtainedAddress.onNext(io.vina.extensions.error(it))
                           })

    }

    /**
     * zip maps to postalCode; the entry is also marked as the current location with its
     * neighborhood shown.
     */
    fun createUserLocation(location: LocationAddress): UserLocation {
        return UserLocation().apply {
            city = location.city
            state = location.state
            country = location.country
            latitude = location.latitude
            longitude = location.longitude
            postalCode = location.zip
            neighborhood = location.neighborhood
            showNeighborhood = true
            currentLocationTypeId = UserLocation.CURRENT_LOCATION
        }
    }


}
