/*
 * Existing photo as a JSON:API "photos" resource; image_url maps to url, position is optional and
 * unknown keys are ignored.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

@Type("photos")
@JsonIgnoreProperties(ignoreUnknown = true)
class Photo : Resource() {
    @JsonProperty("image_url")
    var url: String? = null
    @JsonProperty("position")
    var position: Int? = null

    /**
     * Prints only url and position, with null shown as null.
     */
    override fun toString(): String {
        return "Photo(url=$url, position=$position)"
    }
}
