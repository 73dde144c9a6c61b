package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

/**
 * A user signup that isn't from Facebook.
 */
@Type("non_fb_signups")
@JsonIgnoreProperties(ignoreUnknown = true)
class NonFBSignup(
    @JsonProperty
    var email: String? = null,
    @JsonProperty
    var first_name: String? = null,
    @JsonProperty
    var gender: String? = null) : Resource()
