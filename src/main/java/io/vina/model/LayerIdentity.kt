/*
 * JSON:API resource of type "layer_identities" holding a nullable user_id, nonce and token, with
 * unknown fields ignored by Jackson.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("layer_identities")
class LayerIdentity(@JsonProperty var user_id: String? = null,
                    @JsonProperty var nonce: String? = null,
                    @JsonProperty var token: String? = null) : Resource() {

    /**
     * Read-only camel-case alias that always returns the current user_id.
     */
    val userId get() = user_id
}
