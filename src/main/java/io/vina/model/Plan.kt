/*
 * Models a plan as a JSON:API "plans" resource: attributes map to snake_case keys, owner, rsvps,
 * comments and invitations come as relationships, and PlanMeta comes from the meta block. The
 * helper methods scan the loaded rsvps for one user by id and return false or null when rsvps is
 * null.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Meta
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

@Type("plans")
@JsonIgnoreProperties(ignoreUnknown = true)
class Plan : Resource() {
    @JsonProperty("activity")
    var activity: String? = null
    @JsonProperty("address")
    var address: String? = null
    @JsonProperty("place")
    var place: String? = null
    @JsonProperty("description")
    var description: String? = null
    /**
     * ALWAYS makes serialization send duration even when null, overriding any mapper-wide rule
     * that drops nulls; remaining_capacity below does the same.
     */
    @JsonProperty("duration")
    @JsonInclude(JsonInclude.Include.ALWAYS)
    var duration: Int? = null
    @JsonProperty("selected_time")
    var selectedTime: Long? = null
    @JsonProperty("website")
    var website: String? = null
    @JsonProperty("google_url")
    var googleUrl: String? = null
    @JsonProperty("remaining_capacity")
    @JsonInclude(JsonInclude.Include.ALWAYS)
    var capacity: Int? = null
    // geo
    @JsonProperty("distance")
    var distance: String? = null
    @JsonProperty("conversation_id")
    var conversationId: String? = null

    @JsonProperty("publ")
    var public: Boolean? = null

    // Can tell invite my network vs not
    @JsonProperty("invite_my_network")
    var forNetwork: Boolean? = null

    @JsonProperty("query")
    var query: String? = null
    @JsonProperty("placeid")
    var placeId: String? = null

    /**
     * Starts as false rather than null, so a locally built plan reads as not at capacity unless
     * set.
     */
    @JsonProperty("at_capacity")
    var atCapacity: Boolean? = false
    @JsonProperty("share_url")
    var shareUrl: String? = null

    @Relationship("owner")
    var owner: User? = null

    @Relationship("rsvps")
    var rsvps: List<Rsvp>? = null

    @Relationship("comments")
    var comments: List<PlanComment>? = null

    @Relationship("invitations")
    var invitations: List<PlanInvitation>? = null

    @Meta
    var meta: PlanMeta? = null

    override fun toString(): String {
        return "Plan(activity=$activity, duration=$duration, selected=$selectedTime)"
    }

    /**
     * True only for the exact query "rsvped_yes_or_maybe"; a null query gives false.
     */
    fun hasReply(): Boolean {
        return query == "rsvped_yes_or_maybe"
    }

    fun rsvped(currentUserId: String): Boolean {
        return rsvps?.any { it.user?.id == currentUserId } ?: false
    }

    /**
     * Unlike rsvped, the matching rsvp must also have status "no"; if one user has several rsvps,
     * any one match is enough.
     */
    fun rsvpedNo(currentUserId: String): Boolean {
        return rsvps?.any { it.user?.id == currentUserId && it.status == "no" } ?: false
    }

    /**
     * Takes the first rsvp whose user id matches and ignores later ones; null when none match or
     * rsvps is null.
     */
    fun findStatus(currentUserId: String): String? {
        return rsvps?.firstOrNull { it.user?.id == currentUserId }?.status
    }
}
