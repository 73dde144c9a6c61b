/*
 * Carries the conversation kind, which stays one_to_one when it is never set or never sent.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

@Type("metadata")
class ConversationMetadata : Resource() {
    @JsonProperty("type")
    var type: String = "one_to_one"
}
