/*
 * Extension helpers for views: click listeners that are debounced, delayed or single-use,
 * visibility toggles, reaching the hosting activity, inflating child layouts, and callbacks that
 * run once at the next pre-draw, layout or animation frame. The visibility helpers all go through
 * beVisible and beGone, except visibleIf, which uses INVISIBLE.
 */
package io.vina.extensions

import android.content.ContextWrapper
import android.support.v4.view.ViewCompat
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText

inline fun View.onClick(crossinline l: (View) -> Unit) {
    setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
            l(v)
        }
    })
}


inline fun View.delayedClick(crossinline l: View.() -> Unit) {
    // Each click posts its own run of l 150 ms later, so quick repeated clicks each run it once.
    setOnClickListener { postDelayed({ l() }, 150) }
}

inline fun View.clickOnce(crossinline l: (View) -> Unit) {
    setOnClickListener {
        l(it)
        // The listener removes itself after the first click, so later clicks do nothing until
        // clickOnce is called again.
        setOnClickListener(null)
    }
}

inline fun EditText.click(crossinline l: (View) -> Unit) {
    setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
            l(v)
        }
    })
    // l also runs when the field gains focus, so one tap that both focuses and clicks can call it
    // twice.
    onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus)
            l(v)
    }
}


val View.activity: AppCompatActivity
    get() {
        // Unwraps at most one ContextWrapper level; any other context makes the cast throw.
        return if (context is AppCompatActivity) {
            context as AppCompatActivity
        } else {
            (context as ContextWrapper).baseContext as AppCompatActivity
        }
    }

fun View.beVisible() {
    this.visibility = View.VISIBLE
}

fun View.beGone() {
    this.visibility = View.GONE
}


/**
 * The inverse of showIf: true hides the view and frees its space.
 */
fun View.beGoneIf(cond: Boolean) {
    if (cond) beGone() else beVisible()
}

/** Shows the view when [cond] is `true`, otherwise hides it. */
fun View.showIf(cond: Boolean) {
    if (cond) beVisible() else beGone()
}

fun View.visibleIf(cond: Boolean) {
    // False keeps the view's space in the layout, unlike showIf.
    if (cond) beVisible() else this.visibility = View.INVISIBLE
}

fun View.selectIf(cond: Boolean) {
    isSelected = cond
}

fun ViewGroup.addLayout(layoutRes: Int, attach: Boolean = false): View {
    val view = LayoutInflater.from(context).inflate(layoutRes, this, attach)
    // With attach false, inflate returns the new view, with layout params from this parent, and it
    // is added here. With attach true, inflate returns this group itself.
    if (!attach) addView(view)
    return view
}


inline fun View.onPreDraw(crossinline action: () -> Unit) {
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            action()
            // Removing itself makes action run on a single pre-draw; true lets that frame draw.
            viewTreeObserver.removeOnPreDrawListener(this)
            return true
        }
    })
}


inline fun View.onLayout(crossinline action: View.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener((object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            action()
            // Runs once after the next layout pass, when the view's size is known.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }))
}


fun View.onAnimation(action: () -> Unit) {
    ViewCompat.postOnAnimation(this, action)
}
