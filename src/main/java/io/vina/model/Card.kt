/*
 * Describes a JSON:API card whose card_type string is turned into a CardType each time type is
 * read, and whose content relationship carries a User; the top-level forTypeString function does
 * the string-to-enum mapping.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("cards")
class Card : Resource() {
    @JsonProperty("card_type")
    var cardType : String? = null

    @JsonProperty("content_type")
    var contentType : String? = null

    @Relationship("content")
    var content : User? = null

    /**
     * Recomputed on every read, so changing cardType changes the result.
     */
    val type: CardType
        get() = forTypeString(cardType)

    override fun toString(): String {
        return "Card($content)"
    }
}

/**
 * Matches exact strings only, and null or any unknown value falls back to Emoji; for example
 * "work_profile_question" gives Work, while "match_v2" gives Emoji.
 */
fun forTypeString(type : String?) : CardType {
    when (type) {
        "match" -> return CardType.Match
        "status_profile_question" -> return CardType.Status
        "work_profile_question" -> return CardType.Work
        "age_id_profile_question" -> return CardType.Age
        "school_profile_question" -> return CardType.School
        "guilty_pleasure_profile_question" -> return CardType.GuiltyPleasure
        "self_love_profile_question" -> return CardType.SelfLove
        "sunday_activities_profile_question" -> return CardType.Sunday
        "emojis_profile_question" -> return CardType.Emoji
        else -> return CardType.Emoji
    }
}
