/*
 * JSON:API "participants" resource exposing only the layer_username attribute as layerUsername.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

@Type("participants")
class Participant : Resource() {
    @JsonProperty("layer_username")
    var layerUsername: String? = null
}
