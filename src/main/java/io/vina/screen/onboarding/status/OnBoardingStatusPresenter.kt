/*
 * Validates the status text and saves it to the current user. attach wraps the controller's input
 * validator with a LIMIT check, maps each valid or invalid result to the controller's counter, and
 * draws the initial counter. onNextRequested updates the user only for valid, non-empty text, and
 * navigateNext moves to the parent's next onboarding screen.
 */
package io.vina.screen.onboarding.status

import io.reactivex.Completable
import io.vina.inputvalidation.DispatcherTextChanged
import io.vina.inputvalidation.Validator
import io.vina.model.User
import io.vina.screen.onboarding.OnBoardingNavigator
import io.vina.service.user.UserService
import javax.inject.Inject
import ru.noties.debug.Debug
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers

@ControllerScope
class OnBoardingStatusPresenter @Inject constructor(
        private val userService: UserService,
        private val schedulers: RxSchedulers
) {

    companion object {
        const val LIMIT = 300
    }

    private lateinit var controller: OnBoardingStatusController
    private lateinit var validator: Validator<String>

    fun attach(controller: OnBoardingStatusController, validator: Validator<CharSequence>) {
        this.controller = controller
        this.validator = validator
                .validate(LimitValidator(LIMIT))
                .map(CharSequence::toString)
                .subscribe(DispatcherTextChanged(),
                        { updateState(false) },
                        { updateState(true) })
        this.controller.updateCounter(false, LIMIT)
    }

    fun onNextRequested(): Completable {
        // Invalid or empty text yields an already completed Completable, so the controller still
        // navigates without saving.
        if (validator.isValid) {
            val status = validator.get()
            if (!status.isEmpty()) {
                val update: (User) -> Unit = { user -> user.status = status }
                return userService.updateCurrentUser(update)
                        .compose(schedulers.fromIoToMainForCompletable())
            }
        }
        return Completable.complete()
    }

    /**
     * Works only when the parent controller is an OnBoardingNavigator; otherwise the case is
     * logged and nothing happens.
     */
    fun navigateNext() {
        (controller.parentController as? OnBoardingNavigator)
                ?.nextOnBoardingScreen()
                ?: Debug.e("It was unexpected")
    }

    private fun updateState(isError: Boolean) {
        controller.updateCounter(isError, LIMIT)
    }

}
