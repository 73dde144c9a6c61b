/*
 * Shows the onboarding status screen: a text input, a character counter and a next button. On
 * attach it resolves the counter colours, finds its views and hands the input to the presenter,
 * which reports validation results back through updateCounter. Tapping next asks the presenter to
 * save the status, then to navigate once that save completes.
 */
package io.vina.screen.onboarding.status

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.vina.R
import io.vina.activity.ActivityComponent
import io.vina.extensions.DebouncingOnClickListener
import io.vina.inputvalidation.Validator
import javax.inject.Inject
import ru.noties.debug.Debug
import studio.welvador.lib.conductor.BaseController

class OnBoardingStatusController : BaseController(null) {

    @Inject lateinit var presenter: OnBoardingStatusPresenter

    lateinit var next: View
    lateinit var input: EditText
    lateinit var counter: TextView

    /**
     * Resolved in onAttach; until then both are 0.
     */
    var counterNormalColor: Int = 0
    var counterErrorColor: Int = 0

    override fun onInject(activityComponent: ActivityComponent) {
        activityComponent.newOnBoardingStatusSubcomponent().inject(this)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.screen_onboarding_status, container, false)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        counterNormalColor = ContextCompat.getColor(activity!!, R.color.textColorPrimary)
        counterErrorColor = ContextCompat.getColor(activity!!, R.color.textColorError)

        next = view.findViewById(R.id.onboarding_next)
        input = view.findViewById(R.id.on_boarding_status_input)
        counter = view.findViewById(R.id.on_boarding_status_input_counter)

        next.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                // Bound to this controller's lifecycle; on error only a log is written and no
                // navigation happens.
                presenter.onNextRequested()
                        .bindToLifecycle(this@OnBoardingStatusController)
                        .subscribe({ presenter.navigateNext() }, { e -> Debug.e(e) })
            }
        })

        // Must follow the view lookups, since attach at once calls updateCounter, which touches
        // counter, input and next.
        presenter.attach(this, Validator.create(input))

    }

    internal fun updateCounter(isError: Boolean, maxChars: Int) {

        val color = if (isError) {
            counterErrorColor
        } else {
            counterNormalColor
        }

        counter.setTextColor(color)
        // For 12 typed characters and maxChars 300 the pattern receives 12 and 300; next stays
        // disabled while over the limit.
        counter.text = resources!!.getString(R.string.on_boarding_status_counter_pattern, input.length(), maxChars)
        next.isEnabled = !isError

        input.background?.let {
            it.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
        }

    }

}
