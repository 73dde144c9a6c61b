/*
 * Describes a quiz outcome as a "quiz_results" resource, holding display text, an image, sharing
 * fields and the owning quiz id. Several JSON keys differ from the property names: "image",
 * "description" and the snake_case ones.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("quiz_results")
class QuizResult: Resource() {
    @JsonProperty
    var icon: String? = null

    @JsonProperty("image")
    var imageUrl: String? = null

    @JsonProperty
    var name: String? = null

    @JsonProperty("profile_description")
    var profileDescription: String? = null

    @JsonProperty("quiz_id")
    var quizId: String? = null

    /**
     * This is filled from the plain "description" key, not from "profile_description".
     */
    @JsonProperty("description")
    var resultDescription: String? = null

    @JsonProperty("share_text")
    var shareText: String? = null

    @JsonProperty("share_url")
    var shareUrl: String? = null

    /**
     * Here tags arrive as a single string, not as a list as in QuizAnswer.
     */
    @JsonProperty
    var tags: String? = null

    /**
     * Prints the id and all nine attributes, in an order that differs from the declaration order.
     */
    override fun toString(): String {
        return "QuizResult(id=$id, name=$name, profileDescription=$profileDescription, resultDescription=$resultDescription, tags=$tags, imageUrl=$imageUrl, shareText=$shareText, shareUrl=$shareUrl, icon=$icon, quizId=$quizId)"
    }
}
