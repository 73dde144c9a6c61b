/*
 * Declares the activity-scoped Dagger subcomponent built from ActivityModule. Dagger generates its
 * implementation: inject methods fill the fields of the activity and of several controllers, and
 * the other methods create child components for single screens. Those children can use every
 * binding visible here, such as the activity Context, Router and overlay-close subject. Bindings
 * marked @ActivityScope are created once per instance of this component and shared by all its
 * children.
 */
package io.vina.activity

import android.content.Context

import dagger.Subcomponent

import io.vina.screen.account.AccountSubcomponent
import io.vina.screen.account.notifications.NotificationsFeedController
import io.vina.screen.chat.dagger.ChatScreenComponent
import io.vina.screen.chat.dagger.ChatScreenModule
import io.vina.screen.communitypicker.CommunityPickerSubcomponent
import io.vina.screen.corequiz.CoreQuizSubcomponent
import io.vina.screen.home.BottomNavigationController
import io.vina.screen.home.HomeController
import io.vina.screen.invite.facebook.dagger.InviteFacebookComponent
import io.vina.screen.invite.facebook.dagger.InviteFacebookModule
import io.vina.screen.invite.list.dagger.InviteListComponent
import io.vina.screen.invite.list.dagger.InviteListModule
import io.vina.screen.invite.rights.dagger.InviteRightsComponent
import io.vina.screen.invite.rights.dagger.InviteRightsModule
import io.vina.screen.invite.share.dagger.InviteShareComponent
import io.vina.screen.invite.share.dagger.InviteShareModule
import io.vina.screen.login.dagger.LoginScreenComponent
import io.vina.screen.login.dagger.LoginScreenModule
import io.vina.screen.myvinas.dagger.MyVinasComponent
import io.vina.screen.myvinas.dagger.MyVinasComponentProvider
import io.vina.screen.nofacebook.dagger.NoFacebookComponent
import io.vina.screen.nofacebook.dagger.NoFacebookModule
import io.vina.screen.nofacebookthanks.dagger.NoFacebookThanksComponent
import io.vina.screen.nofacebookthanks.dagger.NoFacebookThanksModule
import io.vina.screen.onboarding.community.OnBoardingCommunitiesSubcomponent
import io.vina.screen.onboarding.email.OnBoardingEmailSubcomponent
import io.vina.screen.onboarding.location.OnBoardingLocationSubcomponent
import io.vina.screen.onboarding.status.OnBoardingStatusSubcomponent
import io.vina.screen.plans.dagger.PlansComponent
import io.vina.screen.quizz.dagger.QuizStarterComponent
import io.vina.screen.root.MainSubcomponent
import io.vina.screen.stack.CardsController
import io.vina.screen.stack.dagger.StackScreenComponent
import io.vina.screen.stack.location.StackLocationComponent
import io.vina.screen.zine.ZineController

import studio.welvador.lib.dagger.ActivityScope

/**
 * ActivityModule takes the activity in its constructor, so the parent graph's factory receives an
 * instance of it, as MainActivity.createComponent shows.
 */
@Subcomponent(
    modules = [
        ActivityModule::class
    ]
)
/**
 * Matches the scope on ActivityModule's cached bindings; a scoped binding here lives exactly as
 * long as this component instance.
 */
@ActivityScope
interface ActivityComponent : MyVinasComponentProvider {

    /**
     * Exposes the Context binding, which ActivityModule backs with the MainActivity itself, to
     * code holding only this component.
     */
    fun context(): Context

    /**
     * Members injection: fills the annotated fields of an instance that already exists, so it must
     * run before those fields are read.
     */
    fun inject(mainActivity: MainActivity)

    fun inject(controller: ZineController)

    /**
     * Each call builds a new child component; the caller supplies the screen module instance, so
     * it can carry per-screen arguments.
     */
    fun newLoginSubcomponent(loginModule: LoginScreenModule): LoginScreenComponent

    fun inject(bottomNavigationController: BottomNavigationController)

    fun inject(homeController: HomeController)

    /**
     * No-argument factories like this one create their child component without any caller-supplied
     * module.
     */
    fun newStackLocationComponent(): StackLocationComponent

    fun newStackSubcomponent(): StackScreenComponent

    fun inject(controller: CardsController)

    fun newMainSubcomponent(): MainSubcomponent

    fun newAccountSubcomponent(): AccountSubcomponent

    fun newCommunityPickerSubcomponent(): CommunityPickerSubcomponent

    /**
     * Overrides MyVinasComponentProvider, so code that only knows that interface can get the
     * MyVinas component from this activity component.
     */
    override fun newMyVinasSubcomponent(): MyVinasComponent

    fun newOnBoardingEmailSubcomponent(): OnBoardingEmailSubcomponent

    fun newOnBoardingCommunitiesSubcomponent(): OnBoardingCommunitiesSubcomponent

    fun newOnBoardingStatusSubcomponent(): OnBoardingStatusSubcomponent

    fun newInviteSubcomponent(inviteRightsModule: InviteRightsModule): InviteRightsComponent

    fun newInviteShareComponent(inviteShareModule: InviteShareModule): InviteShareComponent

    fun newInviteListComponent(inviteRightsModule: InviteListModule): InviteListComponent

    fun newInviteFacebookComponent(inviteFacebookModule: InviteFacebookModule): InviteFacebookComponent

    fun newNoFacebookSubcomponent(noFacebookModule: NoFacebookModule): NoFacebookComponent

    fun newNoFacebookThanksSubcomponent(noFacebookThanksModule: NoFacebookThanksModule): NoFacebookThanksComponent

    fun newOnBoardingLocationSubcomponent(): OnBoardingLocationSubcomponent

    fun newChatSubcomponent(chatModule: ChatScreenModule): ChatScreenComponent

    fun newQuizSubcomponent(): CoreQuizSubcomponent

    fun newQuizStarter() : QuizStarterComponent

    fun inject(controller : NotificationsFeedController)

    fun plansComponent(): PlansComponent
}
