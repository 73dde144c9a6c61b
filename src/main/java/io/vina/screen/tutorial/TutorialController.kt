/*
 * Shows a tutorial view whose finish button sends false to both stackTutorialEvent and
 * extendedProfileTutorial. Both listeners are set in onAttach, so each attach installs them again.
 */
package io.vina.screen.tutorial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.bluelinelabs.conductor.rxlifecycle2.RxController
import io.vina.R
import io.vina.extensions.DebouncingOnClickListener
import io.vina.screen.profile.extendedProfileTutorial
import io.vina.screen.stack.stackTutorialEvent

class TutorialController : RxController() {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.view_tutorial, parent, false)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        // Setting a listener makes the root view clickable, so taps on it are consumed here and do
        // not reach views behind it.
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                // NOP
            }
        })

        val button = view.findViewById<Button>(R.id.tutorial_finish)
        button.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                // The same false value goes to both subjects, so observers of either one are
                // notified by a single tap.
                stackTutorialEvent.onNext(false)
                extendedProfileTutorial.onNext(false)
            }
        })
    }
}
