/*
 * Reads a conversations resource for its users relationship, which gives full User objects rather
 * than the participant ids that ConversationResponse holds.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

/**
 * Details for a conversation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("conversations")
class ConversationDetails : Resource() {
    @Relationship("users")
    var users: List<User>? = null

    override fun toString(): String {
        return "ConversationDetails(users=$users)"
    }
}
