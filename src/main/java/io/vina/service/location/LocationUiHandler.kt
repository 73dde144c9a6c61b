/*
 * Connects location logic to the screen: it shows permission and Facebook dialogs on the attached
 * controller's activity and forwards option and loading state to a Callbacks listener. attach()
 * must come first for any of this to take effect; until then, and after detach(), the null checks
 * skip the dialogs and drop the callback updates. detach() clears both references, so the handler
 * holds no controller or listener once the view is gone.
 */
package io.vina.service.location

import android.support.v7.app.AlertDialog

import com.bluelinelabs.conductor.rxlifecycle2.RxController

import io.vina.R
import io.vina.shared.IntentUtils

import javax.inject.Inject

import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
class LocationUiHandler @Inject constructor() {

    private var callbacks: Callbacks? = null
    internal var controller: RxController? = null

    fun attach(controller: RxController?, callbacks: Callbacks) {
        this.controller = controller
        this.callbacks = callbacks
    }

    fun detach() {
        this.controller = null
        this.callbacks = null
    }

    /**
     * never picks the wording for a permission that can no longer be requested. In that case OK
     * opens the app settings and then calls negative, while OK on the rationale dialog calls
     * positive.
     */
    fun showPermissionRationale(never: Boolean, positive: () -> Unit, negative: () -> Unit) {
        // Without an activity there is no context to build the dialog, so the request is dropped
        // silently.
        if (controller == null || controller!!.activity == null) {
            return
        }

        val (title, text) = if (never) {
            R.string.permission_location_never_title to R.string.permission_location_never_text
        } else {
            R.string.permission_location_rationale_title to R.string.permission_location_rationale_text
        }

        AlertDialog.Builder(controller!!.activity!!)
            .setTitle(title)
            .setMessage(text)
            .setNegativeButton(android.R.string.cancel) { _, _ -> negative() }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (never) {
                    openSettings()
                    negative()
                } else {
                    positive()
                }
            }
            .show()
    }

    fun showNoFacebookLocation() {
        if (controller == null || controller!!.activity == null) {
            return
        }

        // The OK button has no listener and only dismisses the dialog.
        AlertDialog.Builder(controller!!.activity!!)
            .setTitle(R.string.on_boarding_location_no_facebook_title)
            .setMessage(R.string.on_boarding_location_no_facebook_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    interface Callbacks {

        fun onStateChanged(option: LocationOption, enabled: Boolean, checked: Boolean)

        fun onLoadingStateChanged(loading: Boolean)
    }

    fun onLoadingStateChanged(loading: Boolean) {
        callbacks?.onLoadingStateChanged(loading)
    }

    internal fun updateOptionState(
        option: LocationOption,
        enabled: Boolean,
        checked: Boolean
        ) {

        callbacks?.onStateChanged(option, enabled, checked)
    }

    private fun openSettings() {
        if (controller == null || controller!!.activity == null) {
            return
        }

        // Opens the system settings screen for the package name "io.vina" through IntentUtils.
        val intent = IntentUtils.openSettingsIntent("io.vina")
        controller?.activity?.startActivity(intent)
    }
}
