/*
 * Conductor controller for a loading screen that shows one LoadingType drawable and moves to the
 * next type each time it attaches. It keeps its position in the private "pref_loading_type"
 * preferences file. onCreateView inflates the layout and keeps the image view. onAttach picks,
 * shows and, for an AnimationDrawable, starts the drawable. onDetach stops any running animation
 * and clears the image.
 */
package io.vina.screen.loading

import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimationDrawable
import android.content.Context
import android.content.SharedPreferences
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bluelinelabs.conductor.rxlifecycle2.RxController
import io.vina.R
import io.vina.extensions.DebouncingOnClickListener

class LoadingController : RxController(null) {

    private lateinit var imageView: ImageView
    private var animatable: Animatable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.screen_loading, container, false)
        imageView = view.findViewById<View>(R.id.loading_image_view) as ImageView
        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        val sharedPreferences = view.context
                .getSharedPreferences("pref_loading_type", Context.MODE_PRIVATE)
        val types = LoadingType.values()

        // An empty debounced click listener with sound effects off makes the view clickable, so it
        // takes taps silently instead of letting them reach views beneath.
        view.isSoundEffectsEnabled = false
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {

            }
        })

        val type = next(sharedPreferences, types)
        val drawable = ContextCompat.getDrawable(activity!!, type.loadingResId)
        imageView.setImageDrawable(drawable)

        // Only AnimationDrawable results are started; any other drawable leaves animatable null,
        // so onDetach has nothing to stop.
        if (drawable is AnimationDrawable) {
            animatable = drawable as Animatable
            animatable!!.start()
        } else {
            animatable = null
        }
    }

    override fun onDetach(view: View) {
        if (animatable != null) {
            animatable!!.stop()
            animatable = null
        }
        imageView.setImageDrawable(null)

        super.onDetach(view)
    }

    /**
     * Reads the index stored under "hey" (0 if absent), adds one, wraps it by the type count,
     * stores it and returns that type. With three types and 2 stored: (2+1)%3 = 0, giving PEACE;
     * the first run gives index 1, FRIENDSHIP.
     */
    internal fun next(preferences: SharedPreferences, types: Array<LoadingType>): LoadingType {
        val index = (preferences.getInt("hey", 0) + 1) % types.size
        preferences.edit().putInt("hey", index).apply()
        return types[index]
    }

}
