/*
 * Builds a conversation resource from participant ids; a new instance starts with one_to_one
 * metadata and with distinct set to true.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

/**
 * Conversation, comprised of distinct users.
 */
@Type("conversation")
class Conversation : Resource() {
    @JsonProperty("participants")
    var participants: List<String>? = null

    @JsonProperty("metadata")
    var metadata: ConversationMetadata? = ConversationMetadata()

    @JsonProperty("distinct")
    var distinct: Boolean = true
}
