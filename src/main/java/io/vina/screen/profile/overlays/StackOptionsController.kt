/*
 * Shows the bottom overlay beside a card stack with hey and skip buttons. It reports each tap to
 * the swiped callback as a swipe direction.
 */
package io.vina.screen.profile.overlays

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bluelinelabs.conductor.Controller
import com.yuyakaido.android.cardstackview.SwipeDirection

import io.vina.R
import io.vina.extensions.DebouncingOnClickListener

import kotlinx.android.synthetic.main.profile_bottom_extended.view.*

class StackOptionsController @JvmOverloads constructor(args: Bundle? = null,
													   val swiped: (SwipeDirection) -> Unit = {} ):
	Controller(args) {
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View =
		inflater.inflate(R.layout.profile_bottom_extended, container, false)

	override fun onAttach(view: View) {
		super.onAttach(view)
		// Hey maps to a right swipe and skip to a left one, so callers can handle taps and real
		// swipes the same way.
		view.hey_button
			.setOnClickListener(object : DebouncingOnClickListener() {
				override fun doClick(v: View) {
					swiped(SwipeDirection.Right)
				}
			})
		view.skip_button
			.setOnClickListener(object : DebouncingOnClickListener() {
				override fun doClick(v: View) {
					swiped(SwipeDirection.Left)
				}
			})

	}
}
