/*
 * Holds a JSON:API card stack: a list of Card resources from the cards relationship plus a match
 * count.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

/**
 * Stack of cards.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("card_stacks")
class CardStack : Resource() {
    @Relationship("cards")
    var cards : List<Card>? = null

    /**
     * Read from extended_match_count, and stays null when the payload omits it.
     */
    @JsonProperty("extended_match_count")
    var matchCount : Int? = null

    override fun toString(): String {
        return "CardStack(cards=$cards)"
    }
}
