/*
 * JSON:API "messages" resource carrying a conversation id and a sender id that starts at a fixed
 * default.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

@Type("messages")
class MessageContent : Resource() {

    @JsonProperty("conversation_id")
    var conversationId: String? = null

    @JsonProperty("sender")
    var senderId = "bwvtPmIFPz"
}
