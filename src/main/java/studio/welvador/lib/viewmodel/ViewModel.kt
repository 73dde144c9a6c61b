/*
 * Base view model that runs every lifecycle driver of ViewModelType in the same pattern: notify
 * the registered listeners, call the subclass hook, then notify the listeners again for the post
 * phases. Apart from the listener list, the only state is the bound view. bind and unbind change
 * it and are ignored when it is already in the requested state. Listeners are called in the order
 * they were added.
 */
package studio.welvador.lib.viewmodel

import android.content.Intent
import android.os.Bundle
import android.view.View

/**
 * Base implementation of ViewModelType methods. Independence from Conductor.
 */
abstract class ViewModel : ViewModelType {

  protected var view: View? = null

  protected val isBound: Boolean
    get() = view != null

  private val lifecycleListeners = mutableListOf<LifecycleListener>()

  /**
   * A second bind while bound is a no-op even with a different view, so the first view stays
   * bound. The field is set before onBindView, so the hook can already read view; preBindView
   * listeners run while it is still null.
   */
  override fun bind(view: View) = when {
    isBound.not() -> {
      lifecycleListeners.forEach { listener -> listener.preBindView(this) }

      this.view = view
      onBindView(view)

      lifecycleListeners.forEach { listener -> listener.postBindView(this, view) }
    }
    else -> Unit
  }

  /**
   * The passed view is not compared with the bound one, so whichever view is bound gets cleared.
   * onUnbindView runs before the field is nulled, so the hook can still reach it.
   */
  override fun unbind(view: View) = when {
    isBound -> {
      lifecycleListeners.forEach { listener -> listener.preUnbindView(this, view) }

      onUnbindView(view)
      this.view = null

      lifecycleListeners.forEach { listener -> listener.postUnbindView(this) }
    }
    else -> Unit
  }

  override fun onBindView(view: View) {}
  override fun onUnbindView(view: View) {}
  override fun onDestroy() {}

  /**
   * Runs without checking isBound; the listeners write into outState first, then the subclass
   * hook.
   */
  override fun saveViewState(view: View, outState: Bundle) {
    lifecycleListeners.forEach { listener -> listener.onSaveViewState(this, outState, view) }
    onSaveViewState(outState)
  }

  override fun onSaveViewState(outState: Bundle) {}

  override fun restoreViewState(savedViewState: Bundle) {
    lifecycleListeners.forEach { listener -> listener.onRestoreViewState(this, savedViewState) }
    onRestoreViewState(savedViewState)
  }

  override fun onRestoreViewState(savedViewState: Bundle) {}

  override fun saveInstanceState(outState: Bundle) {
    lifecycleListeners.forEach { listener -> listener.onSaveInstanceState(this, outState) }
    onSaveInstanceState(outState)
  }

  override fun onSaveInstanceState(outState: Bundle) {}

  override fun restoreInstanceState(savedInstanceState: Bundle) {
    lifecycleListeners.forEach { listener -> listener.onRestoreInstanceState(this, savedInstanceState) }
    onRestoreInstanceState(savedInstanceState)
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {}

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

  /**
   * The listeners stay: a view model shared by several controllers (the quiz's question screens)
   * is bound again after one of them is destroyed. The view field is not cleared here.
   */
  override fun destroy() {
    lifecycleListeners.forEach { listener -> listener.preDestroy(this) }

    onDestroy()

    lifecycleListeners.forEach { listener -> listener.postDestroy(this) }
  }

  /**
   * A listener equal to one already added is ignored, so each listener hears each event once. The
   * list is iterated live, so a listener must not add or remove listeners from inside a callback,
   * or the iteration fails.
   */
  fun addLifecycleListener(lifecycleListener: LifecycleListener) {
    if (!lifecycleListeners.contains(lifecycleListener)) lifecycleListeners.add(lifecycleListener)
  }

  fun removeLifecycleListener(lifecycleListener: LifecycleListener) {
    lifecycleListeners.remove(lifecycleListener)
  }

  abstract class LifecycleListener {
    open fun preBindView(viewModel: ViewModelType) {}
    open fun postBindView(viewModel: ViewModelType, view: View) {}

    open fun preUnbindView(viewModel: ViewModelType, view: View) {}
    open fun postUnbindView(viewModel: ViewModelType) {}

    open fun onSaveViewState(viewModel: ViewModelType, outState: Bundle, view: View) {}
    open fun onRestoreViewState(viewModel: ViewModelType, savedViewState: Bundle) {}

    open fun onSaveInstanceState(viewModel: ViewModelType, outState: Bundle) {}
    open fun onRestoreInstanceState(viewModel: ViewModelType, savedViewState: Bundle) {}

    open fun preDestroy(viewModel: ViewModelType) {}
    open fun postDestroy(viewModel: ViewModelType) {}
  }

}
