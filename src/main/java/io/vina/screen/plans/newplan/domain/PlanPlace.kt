/*
 * Place chosen for a plan, whose id may be null.
 */
package io.vina.screen.plans.newplan.domain

data class PlanPlace(
    val id: String?,
    val address: String,
    val name: String
)
