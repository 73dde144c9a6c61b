/*
 * Maps a JSON:API community resource with a name, details, image URL and active flag, skipping any
 * attributes it does not declare.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

/**
 * Community.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("communities")
class Community : Resource() {
    @JsonProperty
    var name: String? = null

    @JsonProperty
    var details: String? = null

    @JsonProperty("image_url")
    var imageUrl: String? = null

    /**
     * Defaults to true, so a payload without active yields an active community.
     */
    @JsonProperty
    var active: Boolean = true

    override fun toString(): String {
        return "Community(name=$name, details=$details, imageUrl=$imageUrl, active=$active)"
    }
}
