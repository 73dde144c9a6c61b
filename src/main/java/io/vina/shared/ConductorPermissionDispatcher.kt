/*
 * Adapts permission dispatching to a Conductor controller, so permission requests are issued
 * through that controller rather than directly through the activity.
 */
package io.vina.shared

import android.annotation.SuppressLint

import com.bluelinelabs.conductor.Controller

import io.vina.permissions.DispatcherActivity

/**
 * The controller must already be attached to an activity when this is constructed, since
 * activity!! throws otherwise.
 */
class ConductorPermissionDispatcher(private val controller: Controller) : DispatcherActivity(controller.activity!!) {

    @SuppressLint("NewApi")
    override fun requestPermissions(permissions: Array<String>, requestCode: Int) {
        controller.requestPermissions(permissions, requestCode)
    }
}
