/*
 * Connects OnBoardingLocationController to OnBoardingLocationHandler. attach wires
 * LocationUiHandler callbacks to forward option and loading changes to the controller, and then
 * attaches the handler. Activity results, permission results and option taps are passed straight
 * to the handler. next returns the save Completable, and navigateNext moves forward once the save
 * is done.
 */
package io.vina.screen.onboarding.location

import io.reactivex.Completable
import io.vina.screen.onboarding.OnBoardingNavigator
import io.vina.service.location.LocationOption
import io.vina.service.location.LocationUiHandler
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
class OnBoardingLocationPresenter @Inject constructor(private val handler: OnBoardingLocationHandler,
                                                      private val uiHandler: LocationUiHandler) {

    private var controller: OnBoardingLocationController? = null

    /**
     * This is the handler's own subject rather than a copy, so it emits the handler's renderState
     * results directly.
     */
    internal val validState = handler.validState

    fun attach(controller: OnBoardingLocationController) {
        this.controller = controller
        uiHandler.attach(controller, object : LocationUiHandler.Callbacks {
            override fun onStateChanged(option: LocationOption, enabled: Boolean, checked: Boolean) {
                controller.updateOptionState(option, enabled, checked)
            }

            override fun onLoadingStateChanged(loading: Boolean) {
                controller.onLoadingStateChanged(loading)
            }
        })
        // Must come after uiHandler.attach, because handler.attach dereferences
        // uiHandler.controller with !! and renders at once.
        handler.attach(uiHandler)
    }

    fun detach() {
        // The controller is cleared first so that navigateNext does nothing after detach.
        controller = null
        handler.detach()
        uiHandler.detach()
    }

    fun onActivityResult(requestCode: Int, success: Boolean): Boolean {
        return handler.onActivityResult(requestCode, success)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        return handler.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun toggleOption(option: LocationOption) {
        handler.toggleOption(option)
    }

    fun next(): Completable {
        return handler.saveLocation()
    }

    fun navigateNext() {
        val parent = controller?.parentController
        // Inside an onboarding flow this moves to the next screen; when shown elsewhere, it closes
        // the screen with a back press.
        if (parent is OnBoardingNavigator) {
            parent.nextOnBoardingScreen()

        } else {
            controller?.activity?.onBackPressed()
        }
    }

}
