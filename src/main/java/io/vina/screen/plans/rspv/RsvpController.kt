package io.vina.screen.plans.rspv

import io.reactivex.subjects.PublishSubject

/** Controllers keys and other */
const val rsvpPlanActivityKey = "rsvp-id"
/**
 * Bundle extras keys; senders and readers must use identical strings.
 */
const val rsvpPlanActivityCache = "rsvp-plan-category"
const val rsvpIsFromNotification = "rsvp-is-from-notification"

/**
 * Emits when a plan has been deleted
 */
val planDeletedEvent by lazy { PublishSubject.create<Unit>() }
