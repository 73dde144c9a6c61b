/*
 * Application-scoped wrapper around the injected service for creating RSVPs, returning a Single
 * that emits a Plan.
 */
package io.vina.screen.plans.rspv.domain

import io.reactivex.Single
import io.vina.api.Service
import io.vina.model.Plan
import io.vina.model.createNewRsvp
import studio.welvador.lib.dagger.ApplicationScope
import javax.inject.Inject

@ApplicationScope
class RsvpsInteractor @Inject constructor(
        private val service: Service
) {

    fun createRsvp(planId: String, userId: String, status: String, time: Long): Single<Plan> {
        // Builds the RSVP body from all four arguments, and also passes planId to the post call on
        // its own.
        return service.postRsvp(createNewRsvp(planId, userId, status, time), planId)
    }

}
