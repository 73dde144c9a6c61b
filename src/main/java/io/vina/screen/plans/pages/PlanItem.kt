/*
 * Closed set of plans-tab rows: a plan wrapped in one of three RSVP variants, or a section title
 * given as text or as a string resource.
 */
package io.vina.screen.plans.pages

import android.support.annotation.StringRes
import io.vina.model.Plan

sealed class PlanItem {
    data class RsvpYes(val plan: Plan) : PlanItem()
    data class RsvpNo(val plan: Plan) : PlanItem()
    data class RsvpCancel(val plan: Plan) : PlanItem()
    data class Title(val title: String) : PlanItem()
    data class ResourceTitle(@StringRes val title: Int) : PlanItem()
}
