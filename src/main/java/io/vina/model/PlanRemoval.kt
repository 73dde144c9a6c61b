/*
 * Serialises as a JSON:API resource of type "plans" that names a plan and a user by id, and
 * ignores unknown incoming keys.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("plans")
class PlanRemoval : Resource() {
    @JsonProperty("plan_id")
    var planId: String? = null

    @JsonProperty("user_id")
    var userId: String? = null
}
