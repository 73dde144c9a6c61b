/*
 * Holds JSON:API type names as compile-time constants; QUIZ_RESPONSES matches QuizResponse's
 * @Type.
 */
package io.vina.model

object ResourceType {
    const val QUIZ_RESPONSES = "quiz_responses"
}
