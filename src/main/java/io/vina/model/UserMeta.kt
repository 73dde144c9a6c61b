/*
 * Carries a single is_stranger flag read by Jackson, ignoring unknown keys; it stays null when the
 * key is absent.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class UserMeta (
        @JsonProperty("is_stranger")
        var is_stranger : Boolean? = null
)
