/*
 * Links one chosen QuizAnswer to a QuizEntry through two relationships and carries no plain
 * attributes. Its type name equals ResourceType.QUIZ_RESPONSES.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("quiz_responses")
class QuizResponse: Resource() {
    @Relationship("quiz_answer")
    var answer: QuizAnswer? = null

    @Relationship("quiz_entry")
    var entry: QuizEntry? = null
}
