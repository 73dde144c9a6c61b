/*
 * Runs the fine-location permission flow for a location plugin from a Conductor controller.
 * hasPermission lazily builds the permission request and checks it. obtain then stores the plugin
 * and its logger and acts on the current request state, so hasPermission must run before obtain.
 * Each state leads to location updates, a system prompt, a UI prompt through uiHandler, or
 * cancellation. Permission results re-enter the same state handling.
 */
package io.vina.shared

import android.Manifest

import com.bluelinelabs.conductor.Controller

import io.vina.googleclient.GoogleClient
import io.vina.googleclient.PluginLocation
import io.vina.permissions.PermissionRequest
import io.vina.permissions.PermissionRequest.State

/**
 * uiHandler receives a never flag, a callback that retries the request and a callback that cancels
 * the plugin.
 */
class PluginLocationPermissionHandler(private val controller: Controller, private val uiHandler: (Boolean, () -> Unit, () -> Unit) -> Unit) : PluginLocation.PermissionHandler {

    private var request: PermissionRequest? = null
    private var plugin: PluginLocation? = null
    private var logger: GoogleClient.Logger? = null

    override fun hasPermission(): Boolean {
        if(request == null) {
            request = PermissionRequest.create(ConductorPermissionDispatcher(controller), Manifest.permission.ACCESS_FINE_LOCATION)
        }
        request!!.executeCheck()
        return request!!.hasPermission()
    }

    override fun obtain(plugin: PluginLocation) {
        this.plugin = plugin
        this.logger = plugin.logger()
        request!!.state()
                .let { checkState(it) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        if(request != null) {
            if(request!!.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                request!!.state()
                        .let { checkState(it) }
            }
            // Returns true whenever a request exists, even if that request did not accept this
            // result.
            return true
        }
        return false
    }

    private fun checkState(state: PermissionRequest.State) {
        if(logger!!.isLogEnabled) {
            logger!!.log("PermissionHandler. State: $state")
        }
        when(state) {
            State.GRANTED -> plugin!!.requestLocationUpdates()
            State.MUST_REQUEST -> request!!.executeRequest()
            State.RATIONALE -> talkToUser(false)
            // Shows the UI prompt only if the request did not start from the rationale state;
            // otherwise the plugin is cancelled.
            State.NEVER -> if(!request!!.requestStartedAsRationale()) talkToUser(true) else plugin!!.notifyCancelled()
            else -> plugin!!.notifyCancelled()
        }
    }

    private fun talkToUser(never: Boolean) {
        if(logger!!.isLogEnabled) {
            logger!!.log("PermissionHandler. User interaction (never|rationale). State[never: $never]")
        }
        uiHandler.invoke(never, { request!!.executeRequest() }, { plugin!!.notifyCancelled() })
    }
}
