/*
 * Splits each lifecycle step into a driver that the host calls (bind, unbind, save and restore of
 * view and instance state, destroy) and an on- hook that an implementation overrides;
 * onActivityResult has only the hook.
 */
package studio.welvador.lib.viewmodel

import android.content.Intent
import android.os.Bundle
import android.view.View

/**
 * View model keeping UI logic in one place. Independence from Conductor.
 */
interface ViewModelType {

  fun bind(view: View)
  fun onBindView(view: View)

  fun unbind(view: View)
  fun onUnbindView(view: View)

  fun saveViewState(view: View, outState: Bundle)
  fun onSaveViewState(outState: Bundle)

  fun restoreViewState(savedViewState: Bundle)
  fun onRestoreViewState(savedViewState: Bundle)

  fun saveInstanceState(outState: Bundle)
  fun onSaveInstanceState(outState: Bundle)

  fun restoreInstanceState(savedInstanceState: Bundle)
  fun onRestoreInstanceState(savedInstanceState: Bundle)

  fun onActivityResult(requestCode : Int, resultCode : Int, data: Intent?)

  fun onDestroy()
  fun destroy()
}
