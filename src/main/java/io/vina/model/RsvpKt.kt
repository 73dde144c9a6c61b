/*
 * Builds an Rsvp from the four given values, leaving the timestamps and the user null.
 */
@file:JvmName("RsvpKt")

package io.vina.model

fun createNewRsvp(planId: String, userId: String, status:String, time:Long): Rsvp {
    val rsvp = Rsvp()
    rsvp.planId = planId
    rsvp.userId = userId
    rsvp.status = status
    rsvp.forTime = time
    return rsvp
}
