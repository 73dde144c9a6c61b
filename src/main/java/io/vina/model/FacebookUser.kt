/*
 * Represents a user resource registered through Facebook, mapping uid, name and picture_url; it
 * has no ignoreUnknown setting, so extra attributes follow the mapper's configuration.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

/**
 * User that was registered via Facebook.
 */
@Type("facebook_users")
class FacebookUser : Resource() {
    @JsonProperty("uid")
    var userId : String? = null

    @JsonProperty("name")
    var name : String? = null

    @JsonProperty("picture_url")
    var pictureUrl: String? = null

    override fun toString(): String {
        return "FacebookUser(userId=$userId, name=$name, pictureUrl=$pictureUrl)"
    }
}
