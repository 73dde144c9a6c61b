/*
 * Reads a friendships resource whose friend relationship holds the full User; toString prints the
 * inherited id together with that user.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

/**
 * Friendship details.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("friendships")
class Friendships : Resource() {
    @Relationship("friend")
    var friend: User? = null

    override fun toString(): String {
        return "Friendships(id=$id, friend=$friend)"
    }
}
