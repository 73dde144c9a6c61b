/*
 * Ties Google client error resolution to a Conductor controller, registering each obtained request
 * code with that controller.
 */
package io.vina.shared

import com.bluelinelabs.conductor.Controller

import io.vina.googleclient.ErrorResolverActivity

class ErrorResolverConductor(private val controller: Controller) : ErrorResolverActivity(controller.activity!!) {

    override fun onRequestCodeObtained(requestCode: Int) {
        controller.registerForActivityResult(requestCode)
    }
}
