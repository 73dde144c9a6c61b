/*
 * Models a JSON:API resource of type blocked_user that names the blocked user only by blockee_id.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

@Type("blocked_user")
class Block(@JsonProperty val blockee_id: String) : Resource() {
    override fun toString(): String {
        return "Block(blockee_id='$blockee_id')"
    }
}
