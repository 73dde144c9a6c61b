/*
 * Note editing steps: no note yet, editing with optional prefill, or saved text.
 */
package io.vina.screen.plans.newplan.summary

sealed class PlanSummaryState {
    object Initial : PlanSummaryState()
    data class AddNote(val initial: String? = null) : PlanSummaryState()
    data class WithNote(val note: String) : PlanSummaryState()
}
