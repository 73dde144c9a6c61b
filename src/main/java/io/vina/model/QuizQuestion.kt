/*
 * Models a quiz question as a "quiz_questions" resource whose answers come through the
 * "quiz_answers" relationship. Because it is Serializable, it can sit inside a Serializable Quiz.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("quiz_questions")
class QuizQuestion: Resource(), Serializable {
    @Relationship("quiz_answers")
    var answers: List<QuizAnswer>? = null

    @JsonProperty
    var color: String? = null

    /**
     * The JSON key is "imageURL", unlike QuizAnswer's "image_url"; order is a String here, not an
     * Int.
     */
    @JsonProperty("imageURL")
    var imageUrl: String? = null

    @JsonProperty
    var order: String? = null

    @JsonProperty
    var questionID: String? = null

    @JsonProperty
    var quizID: String? = null

    @JsonProperty
    var text: String? = null
}
