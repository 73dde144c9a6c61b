/*
 * Names a friend only by friend_id under the friendship type, whereas Friendships embeds the full
 * User.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

/**
 * Friendship, referencing the friend by id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("friendship")
class Friendship : Resource() {
    @JsonProperty("friend_id")
    var friendId: String? = null
}
