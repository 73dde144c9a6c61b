/*
 * Keeps the quiz controller and an onboarding flag, saves answers through UserService with the
 * work on IO and the result on the main thread, and then moves the user on. attach must run before
 * navigateNext, resetRetaking or finishRetaking, because they read the lateinit controller and
 * would throw if it were unset.
 */
package io.vina.screen.corequiz

import io.reactivex.Completable
import io.vina.model.CoreQuiz
import io.vina.screen.onboarding.OnBoardingNavigator
import io.vina.service.user.UserService

import javax.inject.Inject

import ru.noties.debug.Debug

import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers

@ControllerScope
class CoreQuizPresenter @Inject constructor(
        private val service: UserService,
        private val schedulers: RxSchedulers) {

    lateinit var controllerCore: CoreQuizController
    var onBoarding: Boolean = false

    fun attach(controllerCore: CoreQuizController, onBoarding: Boolean) {
        this.controllerCore = controllerCore
        this.onBoarding = onBoarding
    }

    fun save(quiz: CoreQuiz): Completable {
        return service.updateCoreQuiz(quiz).compose(schedulers.fromIoToMainForCompletable())
    }

    fun navigateNext() {
        // With no parent controller nothing happens. With a parent, it advances only in onboarding
        // mode under an OnBoardingNavigator; any other case only logs.
        val parent = controllerCore.parentController
        if (parent != null) {
            if (onBoarding && parent is OnBoardingNavigator) {
                parent.nextOnBoardingScreen()
            } else {
                Debug.e("Going next, not onboarding")
            }
        }
    }

    fun resetRetaking() {
        controllerCore.router.popCurrentController()
    }

    fun finishRetaking() {
        val activity = controllerCore.activity
        activity?.finish()
    }
}
