package io.vina.screen.plans.rspv

/**
 * Rsvp screen exceptions
 */
class PlanMissingException : Throwable()
