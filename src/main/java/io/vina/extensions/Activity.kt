/*
 * Extension helpers on Activity that act on its window, input method and display. They hide the
 * keyboard, read the screen width, launch an Activity by type, color the status bar from API 21,
 * show toasts and set how the window resizes for the keyboard. The calls keep no state and need no
 * order.
 */
package io.vina.extensions

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.annotation.ColorInt
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // When nothing has focus, currentFocus is null, so a new View built on this Activity supplies
    // the windowToken instead.
    imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
}

val Activity.screenWidthPixels: Int
    get() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

/**
 * The reified A lets A::class.java name the target. config runs on the Intent, for example to add
 * extras, before startActivity.
 */
inline private fun <reified A: Activity> Activity.start(config: Intent.() -> Unit = {}) {
    val intent = Intent(this, A::class.java)
    intent.config()
    startActivity(intent)
}

@SuppressLint("ResourceAsColor")
@TargetApi(21)
fun Activity.statusBarColor(@ColorInt color: Int) {
    if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // A translucent status bar would hide the set color, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // must be on for window.statusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }
}

@TargetApi(21)
fun Activity.statusBarColorFromResources(@ColorRes color: Int) {
    if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Resolves the resource id to a color int, then follows the same steps as statusBarColor.
        window.statusBarColor = ContextCompat.getColor(this, color)
    }
}

fun runOnLollipop(action: () -> Unit) {
    if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        action()
    }
}

fun Activity.toast(content: String) { Toast.makeText(this, content, Toast.LENGTH_SHORT).show() }

fun Activity.resizable() {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}

fun Activity.nonResizable() {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
}
