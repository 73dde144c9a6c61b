/*
 * Invitation to a plan as a JSON:API "plan_invitations" resource. Plan and recipient ids arrive as
 * plain attributes, while the sender and recipient User objects come as relationships. recipientId
 * and recipient are separate fields, and nothing here keeps them in step.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

/**
 * Plan invitations.
 */
@Type("plan_invitations")
@JsonIgnoreProperties(ignoreUnknown = true)
class PlanInvitation: Resource() {
    @JsonProperty("plan_id")
    var planId: String? = null
    @JsonProperty("replied")
    var replied: Boolean? = null
    @JsonProperty("created_at")
    var createdAt: String? = null
    @JsonProperty("updated_at")
    var updatedAt: String? = null
    @JsonProperty("recipient_id")
    var recipientId: String? = null

    @Relationship("sender")
    var sender: User? = null

    @Relationship("recipient")
    var recipient: User? = null
}
