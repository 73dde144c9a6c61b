/*
 * Lists the three reply values; Rsvp stores its status as a plain String.
 */
package io.vina.model

enum class RsvpStatus {
    YES, NO, MAYBE
}
