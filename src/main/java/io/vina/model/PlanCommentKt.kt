/*
 * Factory for new PlanComment objects; JvmName exposes it to Java as PlanCommentKt.
 */
@file:JvmName("PlanCommentKt")

package io.vina.model

fun newPlanComment(planId: String, body: String): PlanComment {
    return PlanComment().apply {
        this.planId = planId
        this.body = body
    }
}
