/*
 * Models the new-plan flow as ordered steps, each holding what has been gathered so far; fields
 * optional in one step become required in the next, and Sent wraps the finished Plan.
 */
package io.vina.screen.plans.newplan.domain

import io.vina.model.Plan
import io.vina.model.User

sealed class NewPlanState {
    data class Initial(val activity: String? = null) : NewPlanState()
    data class WithGoal(val activity: String, val start: Long? = null, val end: Long? = null): NewPlanState()

    data class WithDate(
        val activity: String,
        val start: Long,
        val end: Long = 0,
        val place: PlanPlace? = null
    ) : NewPlanState()

    /**
     * People stays nullable here so that stepping back from WithInvites can keep the users already
     * chosen.
     */
    data class WithPlace(
        val activity: String,
        val start: Long,
        val end: Long,
        val place: PlanPlace,
        val people: List<User>? = null
    ) : NewPlanState()

    data class WithInvites(
        val activity: String,
        val start: Long,
        val end: Long,
        val place: PlanPlace,
        val people: List<User>
    ) : NewPlanState()

    data class Sent(val plan: Plan) : NewPlanState()
}
