/*
 * Builds a plan invitation from plan and recipient ids and posts it through the API service as a
 * Completable, with one instance shared for the application.
 */
package io.vina.screen.plans.domain

import io.reactivex.Completable
import io.vina.api.Service
import io.vina.model.Plan
import io.vina.model.PlanInvitation
import io.vina.model.User
import javax.inject.Inject
import studio.welvador.lib.dagger.ApplicationScope

@ApplicationScope
class PlanInvitationsInteractor @Inject constructor(val service: Service){
    /**
     * Both ids must be non-null. A missing plan id or recipient id throws IllegalStateException
     * synchronously, before any Completable exists, so callers must catch it rather than handle it
     * in onError.
     */
    fun createInvitation(plan : Plan, recipient: User): Completable = plan.id?.let { planId ->
        recipient.id?.let { recipientId ->
            createInvitation(planId, recipientId)
        } ?: throw IllegalStateException("Missing recipientId in CreatePlanInvitations")
    } ?: throw IllegalStateException("Missing planId in CreatePlanInvitations")

    fun createInvitation(planId: String, recipientId: String): Completable {
        val planInvitation = PlanInvitation().apply {
            this.planId = planId
            this.recipientId = recipientId
        }

        return service.postPlanInvitation(planInvitation)
    }
}
