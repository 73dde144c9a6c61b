/*
 * Models a quiz as a JSON:API "quizzes" resource whose plain attributes map through Jackson, while
 * its questions arrive through the "quiz_questions" relationship as QuizQuestion objects. Quiz is
 * Serializable, and so are QuizQuestion and QuizAnswer, so the whole tree they form is
 * Serializable.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("quizzes")
class Quiz: Resource(), Serializable {

    @JsonProperty
    var author: String? = null

    @JsonProperty
    var description: String? = null

    @JsonProperty
    var icon: String? = null

    @JsonProperty
    var image: String? = null

    @Relationship("quiz_questions")
    var questions: List<QuizQuestion>? = null

    /**
     * The heading for the quiz's result.
     */
    @JsonProperty("result_header")
    var resultHeader: String? = null

    @JsonProperty
    var title: String? = null

    /**
     * Unlike the nullable fields, this defaults to true when the JSON has no "active" key.
     */
    @JsonProperty("active")
    var isActive = true
}
