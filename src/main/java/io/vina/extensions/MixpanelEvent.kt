/*
 * String constants for analytics event names, grouped by area: session, profile, saved items,
 * filters, decisions, viewing, chat, sharing, launch and authentication, invitations, moderation
 * and community. Each value is the exact name recorded when passed as the name of
 * MixpanelAPI.event, so changing a value changes which event series it lands in.
 */
package io.vina.extensions

class MixpanelEvent {
  companion object {
    const val trackUserSession = "User Session"

    const val profileUpdated = "Profile updated"
    const val photoUploaded = "Upload photo"

    const val vinaAdded = "Added My VINA"
    const val vinaRemoved = "Remove My VINA"

    const val myVinasViewed = "Viewed My VINAs"

    const val filtersChanged = "Change Filters"

    const val decisionAny = "Any decision"
    const val matched = "Matched"

    const val extProfileViewed = "Viewed extended profile"
    const val blogViewed = "Viewed Blog"

    const val addedToChat = "Add to Chat"

    const val chatLeaved = "Leave Chat"

    const val messageSent = "Message sent"

    const val linkShared = "Shared Link"

    const val appLaunched = "Launched app"

    const val signup = "Signup"
    const val loginViewed = "Login Screen View"
    const val login = "Login"
    const val logout = "Logged out"

    const val contactInvited = "Invited Contact"

    const val report = "Reported user or content"
    const val userBlocked = "Blocked a user"

    const val communityMembershipUpdated = "Updated Community Membership"
  }
}
