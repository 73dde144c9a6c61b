package io.vina.screen.plans.domain

/**
 * A wrapper for a plan's ID.
 */
class PlanPubPayload(val id: String)
