/*
 * Records one user's entry for a quiz, with the quiz and user held as id strings and a QuizResult
 * linked through the "quiz_result" relationship.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("quiz_entries")
class QuizEntry: Resource() {
    /**
     * Stays false unless the JSON sets "visible".
     */
    @JsonProperty("visible")
    var isVisible = false

    @JsonProperty("quiz_id")
    var quizId: String? = null

    @Relationship("quiz_result")
    var result: QuizResult? = null

    @JsonProperty("user_id")
    var userId: String? = null
}
