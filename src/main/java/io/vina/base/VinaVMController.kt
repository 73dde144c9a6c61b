/*
 * Adds a view model of type VM that is bound to the view on attach and unbound on detach.
 * super.onAttach injects first, so viewModel is set before bind runs. Exceptions from the view
 * model on destroy and on activity results are logged instead of crashing.
 */
package io.vina.base

import android.content.Intent
import android.os.Bundle
import android.view.View

import io.vina.extensions.safeLog

import javax.inject.Inject

import studio.welvador.lib.viewmodel.ViewModelType

import timber.log.Timber

abstract class VinaVMController<AC, SC, VM: ViewModelType>(args: Bundle? = null)
    : VinaController<AC, SC>(args) {

    @Inject
    lateinit var viewModel: VM

    override fun onAttach(view: View) {
        super.onAttach(view)

        viewModel.bind(view)
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        viewModel.unbind(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // If the controller is destroyed before its first attach, viewModel was never injected
            // and this throws; the catch logs it.
            viewModel.destroy()
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            viewModel.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            e.safeLog()
        }
    }
}
