/*
 * Backs the core quiz screen. attach stores the controller and whether it runs inside onboarding.
 * save sends a quiz to UserService and delivers its completion on the main thread. The two
 * navigation methods use the stored controller, so attach must run before either of them, since
 * controllerCore is lateinit.
 */
package io.vina.screen.onboarding.corequiz

import io.reactivex.Completable
import io.vina.model.CoreQuiz
import io.vina.screen.onboarding.OnBoardingNavigator
import io.vina.service.user.UserService
import ru.noties.debug.Debug
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers
import javax.inject.Inject

@ControllerScope
class CoreQuizPresenter @Inject constructor(
        private val service: UserService,
        private val schedulers: RxSchedulers
) {

    lateinit var controllerCore: CoreQuizController
    var onBoarding = false

    fun attach(controllerCore: CoreQuizController, onBoarding: Boolean) {
        this.controllerCore = controllerCore
        this.onBoarding = onBoarding
    }

    fun save(quiz: CoreQuiz): Completable {
        return service.updateCoreQuiz(quiz)
                .compose(schedulers.fromIoToMainForCompletable())
    }

    fun navigateNext() {
        val parent = controllerCore.parentController
        if (parent != null) {
            // Advances only in onboarding when the parent is an OnBoardingNavigator; otherwise it
            // just logs, and with no parent it does nothing.
            if (onBoarding && parent is OnBoardingNavigator) {
                (parent as OnBoardingNavigator).nextOnBoardingScreen()
            } else {

                Debug.e("Going next, not onboarding")
            }
        }
    }

    fun finishRetaking() {
        controllerCore.router.popCurrentController()
    }
}
