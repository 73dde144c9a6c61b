/*
 * Passes plan comment operations straight to the API service. Comments are listed by plan id,
 * posted as text wrapped by newPlanComment, and deleted by comment id.
 */
package io.vina.screen.plans.domain

import io.reactivex.Completable
import io.reactivex.Single
import io.vina.api.Service
import io.vina.model.PlanComment
import io.vina.model.newPlanComment
import javax.inject.Inject

class PlanCommentsInteractor @Inject constructor(private val service: Service) {
    fun getComments(planId: String): Single<List<PlanComment>> = service.getPlanComments(planId)

    fun postComment(planId: String, comment: String): Single<PlanComment> =
        service.postPlanComment(newPlanComment(planId, comment))

    fun deleteComment(commentId: String): Completable =
        service.deletePlanComment(commentId)
}
