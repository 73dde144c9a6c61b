/*
 * Maps six core quiz answers, each an optional integer under a snake_case key, and ignores
 * attributes it does not declare.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

/**
 * User's results to the core quiz.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("core_quizzes")
class CoreQuiz : Resource() {
    /**
     * Each of the six fields stays null when its key is absent, so callers must tell an unanswered
     * question apart from a number.
     */
    @JsonProperty("coffee_wine")
    var coffeeWine: Int? = null

    @JsonProperty("day_night")
    var dayNight: Int? = null

    @JsonProperty("live_work")
    var liveWork: Int? = null

    @JsonProperty("indoors_outdoors")
    var indoorsOutdoors: Int? = null

    @JsonProperty("introvert_extrovert")
    var introvertExtrovert: Int? = null

    @JsonProperty("plan_spontaneous")
    var planSpontaneous: Int? = null

    /**
     * Prints all six values, showing null for any that are missing.
     */
    override fun toString(): String {
        return "CoreQuiz(coffeeWine=$coffeeWine, dayNight=$dayNight, liveWork=$liveWork, indoorsOutdoors=$indoorsOutdoors, introvertExtrovert=$introvertExtrovert, planSpontaneous=$planSpontaneous)"
    }
}
