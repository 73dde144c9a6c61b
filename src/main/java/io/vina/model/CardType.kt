package io.vina.model

/**
 * List of all types of cards.
 */
enum class CardType {
    Match,
    Status,
    Work,
    Age,
    School,
    GuiltyPleasure,
    SelfLove,
    Sunday,
    /**
     * Also the fallback for unknown card_type values in forTypeString.
     */
    Emoji
}
