/*
 * Mirrors Conversation under the conversations resource type, but ignores attributes it does not
 * declare.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

/**
 * Conversation response, comprised of distinct users.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("conversations")
class ConversationResponse : Resource() {
    @JsonProperty("participants")
    var participants: List<String>? = null

    @JsonProperty("metadata")
    var metadata: ConversationMetadata? = ConversationMetadata()

    /**
     * Nullable with no default, so an absent distinct stays null, unlike Conversation's default of
     * true.
     */
    @JsonProperty("distinct")
    var distinct: Boolean? = null
}
