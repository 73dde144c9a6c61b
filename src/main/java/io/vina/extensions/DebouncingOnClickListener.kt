/*
 * Lets a click through, then ignores further clicks until the view's queue runs the posted
 * re-enable task.
 */
package io.vina.extensions

import android.view.View

abstract class DebouncingOnClickListener : View.OnClickListener {
  companion object {
    /**
     * This flag is shared, so it blocks clicks across all instances.
     */
    internal var enabled = true
    private val ENABLE_AGAIN = Runnable { enabled = true }
  }

  override fun onClick(v: View) {
    if (enabled) {
      enabled = false
      v.post(ENABLE_AGAIN)
      doClick(v)
    }
  }

  abstract fun doClick(v: View)
}
