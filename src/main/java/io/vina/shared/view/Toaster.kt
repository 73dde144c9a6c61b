/*
 * Activity-scoped helper that shows toasts with the injected Context, in short or long duration,
 * from either a plain string or a string resource id.
 */
package io.vina.shared.view

import android.content.Context
import android.widget.Toast
import javax.inject.Inject
import studio.welvador.lib.dagger.ActivityScope

@ActivityScope
class Toaster @Inject constructor(private val context: Context) {

  fun show(text: String) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
  }

  fun showLong(text: String) {
    Toast.makeText(context, text, Toast.LENGTH_LONG).show()
  }

  fun show(resId: Int) {
    Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
  }

  fun showLong(resId: Int) {
    Toast.makeText(context, resId, Toast.LENGTH_LONG).show()
  }

}
