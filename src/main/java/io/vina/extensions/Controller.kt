/*
 * Extension helpers for Conductor controllers. They reach the hosting activity or application,
 * replace a router's back stack, open a URI in a maps app or a browser, and show toasts. The toast
 * helpers do nothing and return null when no activity is attached. The other helpers expect an
 * attached activity.
 */
package io.vina.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.support.annotation.StringRes
import android.support.v7.app.AppCompatActivity
import android.widget.Toast
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import io.vina.app.VinaApp

/**
 * The hosting activity's application, cast to the app class; this needs an attached activity.
 */
val Controller.vinaApp get() = activity?.application as VinaApp
val Controller.requireActivity get() = activity as AppCompatActivity

/**
 * Replaces the whole back stack with a single transaction that holds newRoot.
 */
fun Router.root(newRoot: Controller) = setRoot(RouterTransaction.with(newRoot))

/**
 * Pins the view intent to one maps app package, so no chooser or other handler is offered.
 */
fun Controller.showInMaps(address: Uri) {
  Intent(Intent.ACTION_VIEW, address).apply {
    setPackage("com.google.android.apps.maps")
  }.also { startActivity(it) }
}

fun Controller.showInBrowser(address: Uri) {
  Intent(Intent.ACTION_VIEW).apply {
    data = address
  }.also { startActivity(it) }
}

/**
 * Throws IllegalArgumentException with the given message when detached; otherwise runs f with the
 * activity as receiver and returns f's result.
 */
inline fun <T> Controller.withActivity(f: Activity.() -> T): T {
  return requireNotNull(activity) { "Activity ref is null" }.f()
}

fun <T : Activity> Controller.activity(): T {
  return activity as T
}

fun Controller.toast(text: String) = activity?.run {
  Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

fun Controller.toastLong(text: String) = activity?.run {
  Toast.makeText(this, text, Toast.LENGTH_LONG).show()
}

fun Controller.toast(@StringRes resId: Int) = activity?.run {
  Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

fun Controller.toastLong(@StringRes resId: Int) = activity?.run {
  Toast.makeText(this, resId, Toast.LENGTH_LONG).show()
}
