/*
 * Picks the next onboarding screen for the current user and wraps it in a router transaction that
 * pushes vertically and pops with a fade. A private strategy holds flags for the follow-up screens
 * still owed after the core quiz, and each call to next() may consume one of them. The answer
 * therefore depends on the order of earlier calls on the same instance. It returns null when there
 * is no user or no screen left.
 */
package io.vina.screen.root

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler
import com.mixpanel.android.mpmetrics.MixpanelAPI

import io.vina.model.User
import io.vina.screen.invite.facebook.InviteFacebookController
import io.vina.screen.onboarding.community.OnBoardingCommunitiesController
import io.vina.screen.onboarding.corequiz.CoreQuizController
import io.vina.screen.onboarding.email.OnBoardingEmailController
import io.vina.screen.onboarding.status.OnBoardingStatusController
import io.vina.service.user.UserProvider
import io.vina.shared.empty

import javax.inject.Inject

import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
class OnBoardingTransactionProvider @Inject constructor(
    private val userProvider: UserProvider,
    private val mixpanelAPI: MixpanelAPI
) {

    /**
     * Built here rather than injected, so its flags live only as long as this provider instance.
     */
    private val provider: ControllerProvider = ControllerProviderRegular(mixpanelAPI)

    /**
     * Null when there is no current user or when the strategy has no screen left.
     */
    fun next(): RouterTransaction? = userProvider.currentUser?.let { provider.next(it)?.let {
            RouterTransaction.with(it)
                    .pushChangeHandler(VerticalChangeHandler())
                    .popChangeHandler(FadeChangeHandler())
        } }

    private interface ControllerProvider {
        fun next(user: User) : Controller?
    }

    private class ControllerProviderRegular(val mixpanel: MixpanelAPI) : ControllerProvider {

        internal var onBoardingEmail = false
        internal var onBoardingFacebook = false
        internal var onBoardingStatus = false

        /**
         * Only the core-quiz branch sets flags, so a user who already has a quiz skips the email,
         * status and invite screens. Example: with no quiz, calls return quiz, then email, then
         * status, then invite, then null. The communities screen can come between them when the
         * empty() check on the filtered list holds.
         */
        override fun next(user: User): Controller? {
            return when {
                user.coreQuiz == null -> {
                    mixpanel.track("Signup")
                    onBoardingEmail = true
                    onBoardingStatus = true
                    CoreQuizController(true)
                }
                onBoardingEmail -> {
                    onBoardingEmail = false
                    OnBoardingEmailController()
                }
                // Communities whose name doesn't contain "vina" (unnamed ones count)
                user.communities.let { list -> list?.filter { it.name?.contains("vina", true) != true } }.empty() -> OnBoardingCommunitiesController()
                // Status arms the Facebook invite, so the invite only ever follows the status
                // screen.
                onBoardingStatus -> {
                    onBoardingFacebook = true
                    onBoardingStatus = false
                    OnBoardingStatusController()
                }
                onBoardingFacebook -> {
                    onBoardingFacebook = false
                    InviteFacebookController(true)
                }
                else -> null
            }
        }

    }

}
