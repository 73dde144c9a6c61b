package io.vina.model

/**
 * Facebook user's location.
 */
class FacebookLocation {
    /**
     * Plain class without Resource or a Type annotation, unlike the other models.
     */
    var name: String? = null
}
