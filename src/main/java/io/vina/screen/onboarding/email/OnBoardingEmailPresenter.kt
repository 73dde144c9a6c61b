/*
 * Holds the email validation chain and the save step for the onboarding email screen.
 * setUpValidator must be called before update or navigateNext, since they read its lateinit
 * fields. The chain has two subscriptions. The manual dispatcher only reports errors when update
 * triggers it. The text-changed dispatcher reports validity as the user types. update either
 * surfaces the validation error and fails, or saves the email through UserService.
 */
package io.vina.screen.onboarding.email

import io.reactivex.Completable
import io.vina.inputvalidation.DispatcherManual
import io.vina.inputvalidation.DispatcherTextChanged
import io.vina.inputvalidation.ValidationException
import io.vina.inputvalidation.Validator
import io.vina.screen.onboarding.OnBoardingNavigator
import io.vina.service.user.UserService
import io.vina.shared.validation.ValidateEmail
import io.vina.shared.validation.ValidateNotEmpty
import javax.inject.Inject
import ru.noties.debug.Debug
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers

@ControllerScope
class OnBoardingEmailPresenter @Inject constructor(
        private val userService: UserService,
        private val rxSchedulers: RxSchedulers
) {

    /**
     * Used only by navigateNext to reach the parent controller.
     */
    lateinit var controller: OnBoardingEmailController
    lateinit var validator: Validator<String>
    /**
     * Dispatched only from update, so error messages appear after a save attempt rather than on
     * every keystroke.
     */
    lateinit var dispatcher: DispatcherManual

    fun setUpValidator(controller: OnBoardingEmailController,
                       validator: Validator<CharSequence>,
                       onErrorConsumer: (ValidationException) -> Unit,
                       onValidStateChanged: (Boolean) -> Unit) {
        this.controller = controller
        this.dispatcher = DispatcherManual()
        // The empty check runs before the format check. The map to String lets get() return the
        // entered text as a String.
        this.validator = validator
                .validate(ValidateNotEmpty())
                .validate(ValidateEmail())
                .map(CharSequence::toString)
                .subscribe(
                        dispatcher,
                        null,
                        Validator.Action<ValidationException> { onErrorConsumer(it) }
                )
                .subscribe(
                        DispatcherTextChanged(250L),
                        Validator.Action<String> { onValidStateChanged(true) },
                        Validator.Action<ValidationException> { onValidStateChanged(false) }
                )
    }

    fun update(): Completable {
        // When invalid, dispatching shows the error first. The ValidationException then tells the
        // controller not to overwrite it with the generic message.
        return if (!validator.isValid) {
            dispatcher.dispatch()
            Completable.error(ValidationException.internal(null))
        } else {
            // The lambda sets the email on the current user. The composed RxSchedulers transformer
            // decides which threads the save and its result run on.
            userService.updateCurrentUser { it.email = validator.get() }
                    .compose(rxSchedulers.fromIoToMainForCompletable())
        }
    }

    fun navigateNext() {
        val parentController = controller.parentController
        // If the parent isn't an OnBoardingNavigator, the failure is only logged and the screen
        // stays put.
        if (parentController is OnBoardingNavigator) {
            parentController.nextOnBoardingScreen()
        } else {
            Debug.e("It was unexpected")
        }
    }
}
