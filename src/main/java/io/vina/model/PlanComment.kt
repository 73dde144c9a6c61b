/*
 * Comment on a plan as a JSON:API "plan_comments" resource; created_at and updated_at stay raw
 * strings, and the author arrives through the "user" relationship, mapped onto sender.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

@Type("plan_comments")
@JsonIgnoreProperties(ignoreUnknown = true)
class PlanComment : Resource() {
    @JsonProperty("body")
    var body: String? = null
    @JsonProperty("plan_id")
    var planId: String? = null
    @JsonProperty("created_at")
    var createdAt: String? = null
    @JsonProperty("updated_at")
    var updatedAt: String? = null

    @Relationship("user")
    var sender: User? = null
}
