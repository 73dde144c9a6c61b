/*
 * Data-binding adapters connect XML attributes to views. Event adapters register listeners that
 * forward text edits, pull-to-refresh, spinner selections and clicks into RxJava Observers
 * supplied by the layout. Value adapters push bound values into views: refresh state, background
 * colour, visibility, and images loaded from URLs through Glide for GIFs or Picasso otherwise.
 * Each adapter acts only when the binding sets its attribute, and no state is shared between them.
 */
package studio.welvador.lib.extensions

import android.databinding.BindingAdapter
import android.graphics.Color
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.AppCompatSpinner
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget
import com.squareup.picasso.Picasso
import io.reactivex.Observer
import io.vina.R
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.onItemSelectedListener
import io.vina.extensions.textChangedListener
import java.security.SecureRandom

@BindingAdapter("textChanges")
fun setTextChanges(editText: EditText, subject: Observer<String>) {
    editText.textChangedListener {
        // Emits the whole current text after every change, not just what changed, so each
        // keystroke produces one onNext.
        afterTextChanged { subject.onNext(it.toString()) }
    }
}

@BindingAdapter("refresh")
fun setRefresh(swipeRefreshLayout: SwipeRefreshLayout, subject: Observer<Unit>) {
    swipeRefreshLayout.setOnRefreshListener {
        subject.onNext(Unit)
    }
}

@BindingAdapter("isRefreshing")
fun setRefreshing(swipeRefreshLayout: SwipeRefreshLayout, subject: Boolean) {
    swipeRefreshLayout.isRefreshing = subject
}

@BindingAdapter("selectedItem")
fun setSelectedItem(spinner: AppCompatSpinner, subject: Observer<String>) {
    spinner.onItemSelectedListener {
        onItemSelected { parent, _, position, _ ->
            subject.onNext(parent?.adapter?.getItem(position) as String)
        }
    }
}

@BindingAdapter("backgroundColor")
fun setBackgroundColor(view: View, backgroundColor: String?) {
    if (null != backgroundColor && backgroundColor.isNotBlank()) {
        // A missing leading '#' is added, so "FF8800" becomes "#FF8800"; null or blank values
        // leave the current background as it is.
        val color = if (backgroundColor.first() == '#') backgroundColor else "#$backgroundColor"
        view.setBackgroundColor(Color.parseColor(color))
    }
}

@BindingAdapter("gifSource")
fun setGifImageSource(view: ImageView, url: String?) {
    val gifTarget = GlideDrawableImageViewTarget(view)
    Glide.with(view.context).load(url).into(gifTarget)
}

@BindingAdapter("imageSource")
fun setImageFromUrl(view: ImageView, url: String?) {
    Picasso.get().load(url).fit().into(view)
}

@BindingAdapter("scaledImage")
fun setScaledImage(view: ImageView, url: String?) {
    Picasso.get().load(url).fit().centerInside().into(view)
}

@BindingAdapter("circleSrc")
fun setCircleTransformed(view: ImageView, url: String?) {
    Picasso.get().load(url).transform(CircleTransform()).into(view)
}

@BindingAdapter("circleAvatarSrc")
fun setCircleAvatarTransformed(view: ImageView, url: String?) {
    // The placeholder is chosen again on each bind and shows until Picasso delivers the image.
    Picasso.get().load(url).placeholder(getRandomPlaceholder()).transform(CircleTransform()).into(view)
}

/**
 * SecureRandom().nextInt(3) returns 0, 1 or 2, which selects one of the first three drawables.
 */
fun getRandomPlaceholder(): Int = when (SecureRandom().nextInt(3)) {
    0 -> R.drawable.oval_18copy
    1 -> R.drawable.oval_18copy2
    2 -> R.drawable.oval_18copy5
    else -> R.drawable.ic_account_circle_24dp
}

@BindingAdapter("showIf")
fun setVisibilityIf(view: View, show: Boolean) {
    // Uses INVISIBLE rather than GONE, so a hidden view still takes up its space in the layout.
    view.visibility = if (show) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("clicks")
fun setClicks(view: View, subject: Observer<Unit>) {
    view.setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
            subject.onNext(Unit)
        }
    })
}
