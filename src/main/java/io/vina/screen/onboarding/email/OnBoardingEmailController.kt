/*
 * Runs the onboarding step where the user enters an email address and saves it. onInject must run
 * before onAttach, because onAttach uses the injected presenter. onAttach hands the field's
 * validator to the presenter, which reports errors into the input layout and a valid-or-not flag
 * onto the button. A button click asks the presenter to save. On success the keyboard is hidden
 * and the presenter moves to the next screen; on failure an error is shown under the field.
 */
package io.vina.screen.onboarding.email

import android.support.design.widget.TextInputLayout
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.vina.R
import io.vina.activity.ActivityComponent
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.hideKeyboard
import io.vina.extensions.onEditorAction
import io.vina.inputvalidation.ValidationException
import io.vina.inputvalidation.Validator
import io.vina.shared.TextWatcherAdapter
import io.vina.shared.validation.localizeMessage
import ru.noties.debug.Debug
import javax.inject.Inject
import studio.welvador.lib.conductor.BaseController

class OnBoardingEmailController : BaseController(null) {

    @Inject
    internal lateinit var presenter: OnBoardingEmailPresenter

    override fun onInject(activityComponent: ActivityComponent) {
        activityComponent.newOnBoardingEmailSubcomponent().inject(this)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.screen_onboarding_email, container, false)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        val inputLayout = view.findViewById<TextInputLayout>(R.id.on_boarding_email_input)
        // The `!!` throws if the inflated TextInputLayout holds no EditText.
        val editText = inputLayout.editText!!
        val button = view.findViewById<View>(R.id.on_boarding_button)
        val validator = Validator.create(editText)
        // The first callback writes the localized validation message under the field. The second
        // sets the button's activated look, but the button stays clickable either way.
        presenter.setUpValidator(this, validator,
                { throwable -> inputLayout.error = throwable.localizeMessage(resources!!) },
                { button.isActivated = it }
        )
        // The keyboard's editor action goes through the same debounced click path as tapping the
        // button.
        editText.onEditorAction { _, _, _ -> button.callOnClick() }
        editText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                // Every edit clears any shown error, so an old message never stays under text that
                // has changed.
                inputLayout.error = null
            }
        })
        button.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                // bindToLifecycle ends the subscription with the controller's lifecycle, so
                // neither callback runs on a detached view.
                presenter.update()
                        .bindToLifecycle(this@OnBoardingEmailController)
                        .subscribe(
                                Action {
                                    activity?.hideKeyboard()
                                    presenter.navigateNext()
                                },
                                Consumer { throwable ->
                                    Debug.e(throwable)
                                    // An invalid address has shown its own error already.
                                    if (throwable !is ValidationException) {
                                        // Failures other than validation, such as a failed save,
                                        // fall back to a generic message.
                                        inputLayout.error = resources!!.getString(R.string.validation_unknown_error)
                                    }
                                }
                        )
            }
        })
    }
}
