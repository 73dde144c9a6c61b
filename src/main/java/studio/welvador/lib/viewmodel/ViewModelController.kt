package studio.welvador.lib.viewmodel

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bluelinelabs.conductor.Controller
import io.vina.extensions.safeLog

/**
 * Controller with implemented ViewModel callbacks.
 *
 * @param VM type of view model attached to controller.
 * @param args arguments passed to controller.
 */
abstract class ViewModelController<VM : ViewModelType>(args : Bundle? = null)
  : Controller(args) {

  protected abstract var viewModel: VM

  override fun onAttach(view: View) {
    super.onAttach(view)
    // The view model is bound only while attached. ViewModel ignores repeat bind and unbind calls.
    viewModel.bind(view)
  }

  override fun onDetach(view: View) {
    super.onDetach(view)
    viewModel.unbind(view)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Exceptions are logged, not rethrown. super has already run, so Conductor's teardown is
    // unaffected.
    try { viewModel.destroy() }
    catch (e: Exception) { safeLog(e) }
  }

  override fun onActivityResult(requestCode : Int, resultCode : Int, data : Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    try { viewModel.onActivityResult(requestCode, resultCode, data) }
    catch (e: Exception) { safeLog(e) }
  }

}
