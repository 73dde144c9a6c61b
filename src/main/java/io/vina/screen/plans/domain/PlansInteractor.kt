/*
 * Wraps the REST Service calls for listing, fetching, creating, updating, deleting and hiding
 * plans, returning Rx types that run nothing until subscribed. Creation with invites chains two
 * steps: the plan is posted first, then invitations for the returned plan are sent through the
 * injected invitations interactor. Other methods map one to one onto a single Service call.
 */
package io.vina.screen.plans.domain

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.vina.api.Service
import io.vina.model.Plan
import io.vina.model.PlanRemoval
import io.vina.model.User
import javax.inject.Inject
import retrofit2.Response
import studio.welvador.lib.dagger.ApplicationScope

@ApplicationScope
class PlansInteractor @Inject constructor(
        val service: Service,
        val invitations: PlanInvitationsInteractor) {

    /**
     * The key is sent as the "filter[view]" query parameter, and the Single is turned into an
     * Observable that emits one list.
     */
    fun requestForKey(key: String): Observable<List<Plan>> {
        return service.getPlansParameterized(mutableMapOf("filter[view]" to key)).toObservable()
    }

    fun plan(planId: String): Single<Response<Plan>> = service.getPlan(planId)

    fun createPlan(
        isPublic: Boolean,
        forNetwork: Boolean,
        selectedTime: Long,
        activity: String,
        description: String,
        address: String,
        place: String,
        placeId: String?,
        duration: Int? = null,
        conversationId: String? = null,
        capacity: Int? = null
    ): Single<Plan> {
        // Each argument is copied unchanged onto a fresh Plan, so null optional fields are sent as
        // null.
        val plan = Plan()
        plan.public = isPublic
        plan.forNetwork = forNetwork
        plan.selectedTime = selectedTime
        plan.activity = activity
        plan.description = description
        plan.address = address
        plan.placeId = placeId
        plan.place = place
        plan.duration = duration
        plan.conversationId = conversationId
        plan.capacity = capacity
        return service.postPlan(plan)
    }

    fun createPlanWithInvites(
        users: List<User>,
        isPublic: Boolean,
        forNetwork: Boolean,
        selectedTime: Long,
        activity: String,
        description: String,
        address: String,
        place: String,
        placeId: String?,
        duration: Int? = null,
        conversationId: String? = null,
        capacity: Int? = null
    ): Single<Plan> {
        // Invitations are built from the plan the server returned, not from the local arguments,
        // so they start only after the post succeeds.
        return createPlan(isPublic,
                          forNetwork,
                          selectedTime,
                          activity,
                          description,
                          address,
                          place,
                          placeId,
                          duration,
                          conversationId,
                          capacity)
                .flatMap { plan ->
                    if (forNetwork) {
                        // A network plan ignores the users list entirely and sends no invitations.
                        Single.just(plan)
                    } else {
                        // concat runs the invitations one after another; the first failure stops
                        // the rest and fails the Single, and an empty list completes at once and
                        // emits the plan.
                        Completable.concat(users.map { invitations.createInvitation(plan, it) })
                                .toSingle { plan }
                    }
                }
    }

    fun deletePlan(planId: String): Completable {
        return service.deletePlan(planId)
    }

    fun updatePlan(plan: Plan): Completable {
        // The plan's own id selects the resource to replace with the whole plan body.
        return service.putPlan(plan.id(), plan)
    }

    fun hidePlan(plan: Plan, user: User): Completable {
        // Hiding posts a removal record pairing plan and user ids instead of deleting the plan.
        val planRemoval = PlanRemoval()
        planRemoval.planId = plan.id()
        planRemoval.userId = user.id()
        return service.postPlanRemoval(planRemoval)
    }
}
