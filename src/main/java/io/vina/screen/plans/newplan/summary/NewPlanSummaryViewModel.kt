/*
 * Holds the summary screen's state and sends the finished plan. Note state and the chosen
 * invitation type live in behaviour subjects with the defaults Initial and PUBLIC, while the
 * invite count has no default. planState is the shared NewPlanStateHolder stream filtered to
 * WithInvites. The controller renders these streams and pushes changes back through the update
 * methods. createPlanWithInvites builds the request, and updateNewPlanState or showVinasScreen
 * move the shared state forward or back.
 */
package io.vina.screen.plans.newplan.summary

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.vina.model.Plan
import io.vina.screen.plans.domain.PlansInteractor
import io.vina.screen.plans.newplan.domain.NewPlanState
import io.vina.screen.plans.newplan.domain.NewPlanStateHolder
import io.vina.service.user.UserProvider
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.update
import studio.welvador.lib.viewmodel.lifecycle.RxViewModel
import timber.log.Timber
import javax.inject.Inject

@ControllerScope
class NewPlanSummaryViewModel
@Inject constructor(
        private val plans: PlansInteractor,
        private val state: NewPlanStateHolder,
        private val userProvider: UserProvider
) : RxViewModel() {

    private val innerNoteState = BehaviorSubject.createDefault<PlanSummaryState>(PlanSummaryState.Initial)
    // Has no default, so invitationState's combineLatest waits for the first updateInvitesCount.
    private val innerInviteCount = BehaviorSubject.create<Int>()
    private val innerInviteState = BehaviorSubject.createDefault<PlanInvitationState>(PlanInvitationState.PUBLIC)

    val planState =
            state
                    .observable
                    .ofType(NewPlanState.WithInvites::class.java)

    val invitesCount = innerInviteCount.hide()

    val noteState = innerNoteState.hide()

    // Emits (open count, people count, type) whenever any of them changes, once a plan, a count
    // and a type have each arrived.
    fun invitationState() =
            Observable
                    .combineLatest(
                            planState.flatMap { p -> invitesCount.map { Pair(it, p.people.size) } },
                            innerInviteState,
                            BiFunction<Pair<Int, Int>, PlanInvitationState, Triple<Int, Int, PlanInvitationState>>{ pair, state -> Triple(pair.first, pair.second, state) })

    fun updateNoteState(f: (PlanSummaryState) -> PlanSummaryState) = innerNoteState.update(f)

    fun updateInvitesCount(value: Int) = innerInviteCount.onNext(value)

    fun updateInviteState(next: PlanInvitationState) = innerInviteState.onNext(next)

    fun createPlanWithInvites(plan: NewPlanState.WithInvites, open: Int?, state: PlanInvitationState, note: String): Single<Plan> {
        // Used to remove the current user from the invitees by id.
        val id = userProvider.currentUser?.id()

        return plans
                .createPlanWithInvites(
                        users = plan.people.filter { it.id() != id },
                        isPublic = state != PlanInvitationState.INVITE,
                        forNetwork = state == PlanInvitationState.NETWORK,
                        selectedTime = plan.start / 1000L,
                        activity = plan.activity,
                        description = note,
                        address = plan.place.address,
                        placeId = plan.place.id,
                        place = plan.place.name,
                        duration = plan.end?.takeIf { it > 0 }?.let { (it / 1000L - plan.start / 1000L).toInt() },
                        capacity = open)
                .doOnError { Timber.e(it) }
    }

    fun updateNewPlanState(newPlan: Plan) {
        // Replaces the shared state with Sent, holding the created plan.
        state.update { NewPlanState.Sent(newPlan) }
    }

    // Steps back from WithInvites to WithPlace with the same fields; any other state is left
    // unchanged.
    fun showVinasScreen() {
        state.update { when(it) {
            is NewPlanState.WithInvites -> NewPlanState.WithPlace(it.activity, it.start, it.end, it.place, it.people)
            else -> it
        } }
    }

}
