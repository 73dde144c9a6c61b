/*
 * Declares the contract of the application's dependency graph: one method injects VinaApp, and the
 * rest are factories that each return the component for one screen or for activities in general.
 * Factories that take a module need the caller to build that module first, so any per-screen
 * values it holds reach the component that way; the no-argument factories need nothing from the
 * caller. The graph, not the screens, owns the application-wide bindings these components draw on.
 */
package io.vina.app

import io.vina.activity.ActivityComponent
import io.vina.activity.ActivityModule
import io.vina.activity.SingleQuizActivityModule
import io.vina.screen.account.communities.dagger.AccountCommunitiesActivityComponent
import io.vina.screen.account.communities.dagger.AccountCommunitiesActivityModule
import io.vina.screen.account.edit.dagger.AccountEditActivityComponent
import io.vina.screen.account.edit.dagger.AccountEditActivityModule
import io.vina.screen.chat.message.dagger.MessageActivityComponent
import io.vina.screen.chat.message.dagger.MessageActivityModule
import io.vina.screen.login.activate.dagger.ActivateAccountActivityComponent
import io.vina.screen.login.activate.dagger.ActivateAccountActivityModule
import io.vina.screen.myvinas.dagger.MyVinasActivityComponent
import io.vina.screen.myvinas.dagger.MyVinasActivityModule
import io.vina.screen.plans.edit.dagger.PlanEditActivityComponent
import io.vina.screen.plans.invite.dagger.PlanInviteActivityComponent
import io.vina.screen.plans.newplan.dagger.NewPlanActivityComponent
import io.vina.screen.plans.newplan.dagger.NewPlanActivityModule
import io.vina.screen.plans.rspv.dagger.RsvpActivityComponent
import io.vina.screen.plans.whosein.WhoseInActivityComponent
import io.vina.screen.profile.dagger.ProfileActivityComponent
import io.vina.screen.profile.dagger.ProfileActivityModule
import io.vina.screen.quizz.dagger.QuizzesActivityComponent
import io.vina.screen.quizzes.activity.SingleQuizActivityComponent
import io.vina.screen.settings.dagger.SettingsActivityComponent
import io.vina.screen.settings.dagger.SettingsActivityModule
import io.vina.screen.stack.ditto.dagger.DittoScreenActivityComponent
import io.vina.screen.stack.ditto.dagger.DittoScreenActivityModule

interface AppGraph {

    /**
     * Fills VinaApp's injectable members; until this runs, none of them are set, so it has to
     * happen before the app reads them.
     */
    fun inject(app: VinaApp)

    /**
     * Each call builds a separate component from the module passed in, so two activities calling
     * it with different modules do not share that module's state.
     */
    fun newActivitySubcomponent(activityModule: ActivityModule): ActivityComponent

    fun newProfileActivitySubcompoment(module: ProfileActivityModule): ProfileActivityComponent

    fun newMyVinasActivitySubcomponent(module: MyVinasActivityModule): MyVinasActivityComponent

    fun newNewPlanActivitySubcomponent(module: NewPlanActivityModule): NewPlanActivityComponent

    fun newAccountEditActivitySubcomponent(module: AccountEditActivityModule): AccountEditActivityComponent

    /**
     * Takes no argument, unlike the neighbouring factories, so whatever PlanEditActivityComponent
     * needs must come from this graph rather than from a module built by the caller.
     */
    fun newPlanEditActivityComponent(): PlanEditActivityComponent

    fun newPlanInviteActivityComponent(): PlanInviteActivityComponent

    fun newQuizzesActivityComponent(): QuizzesActivityComponent

    fun newSettingsActivitySubcomponent(module: SettingsActivityModule): SettingsActivityComponent

    fun newSingleQuizActivityComponent(singleQuizActivityModule: SingleQuizActivityModule): SingleQuizActivityComponent

    fun newRsvpActivityComponent(): RsvpActivityComponent

    fun newWhoseInActivityComponent(): WhoseInActivityComponent

    fun newMessageActivitySubcomponent(module: MessageActivityModule): MessageActivityComponent

    fun newActivateAccountActivityComponent(module: ActivateAccountActivityModule): ActivateAccountActivityComponent

    fun newDittoScreenActivityComponent(module: DittoScreenActivityModule): DittoScreenActivityComponent

    fun newAccountCommunitiesSubcomponent(module: AccountCommunitiesActivityModule): AccountCommunitiesActivityComponent
}
