/*
 * Models a user's reply to a plan as a "plan_rsvps" resource. It holds the plan and user ids, a
 * status string, created and updated timestamps as strings and a Long for_time, and it links the
 * full User as a relationship.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("plan_rsvps")
class Rsvp : Resource() {
    @JsonProperty("status")
    var status: String? = null

    @JsonProperty("created_at")
    var createdAt: String? = null

    @JsonProperty("updated_at")
    var updatedAt: String? = null

    @JsonProperty("plan_id")
    var planId: String? = null

    @JsonProperty("user_id")
    var userId: String? = null

    @JsonProperty("for_time")
    var forTime: Long? = null

    @Relationship("user")
    var user: User? = null

    /**
     * Shows only status and createdAt and leaves out the ids, forTime and the user.
     */
    override fun toString(): String {
        return "Rsvp(status=$status, createdAt=$createdAt)"
    }
}
