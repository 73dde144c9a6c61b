/*
 * Models one answer choice as a "quiz_answers" resource. It refers to its question by the
 * "quiz_question_id" string rather than a relationship, and it holds an Int order and a list of
 * tags.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("quiz_answers")
class QuizAnswer: Resource(), Serializable {

    @JsonProperty("image_url")
    var imageUrl: String? = null

    @JsonProperty
    var order: Int? = null

    @JsonProperty("quiz_question_id")
    var questionId: String? = null

    @JsonProperty
    var tags: List<String>? = null

    @JsonProperty
    var text: String? = null

}
