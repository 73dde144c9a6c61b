/*
 * JSON:API "matches" resource recording one user's verdict on another, with unknown fields
 * ignored. Both factories fill in the ids, the liked flag and the User objects. The me and you
 * setters copy each User's id into swiperId and swipeeId, which keeps the ids in step with the
 * attached users.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type
import com.yuyakaido.android.cardstackview.SwipeDirection

import io.vina.api.Resource
import io.vina.screen.stack.Swipe

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("matches")
class Match : Resource() {

    @JsonProperty
    var liked: Boolean = false

    @JsonProperty
    var ditto: Boolean = false

    @JsonProperty("swiper_id")
    var swiperId: String? = null

    @JsonProperty("swipee_id")
    var swipeeId: String? = null

    /**
     * Assigning null here also clears swiperId.
     */
    var me: User? = null
        set(value) {
            field = value
            swiperId = value?.id
        }

    var you: User? = null
        set(value) {
            field = value
            swipeeId = value?.id
        }

    companion object {
        fun fromSwipe(swipe: Swipe, swiper: User, swipee: User): Match {
            val match = Match()
            match.swiperId = swiper.id
            match.swipeeId = swipee.id
            // Only a Right swipe counts as liked; every other direction stores false.
            match.liked = (swipe.direction == SwipeDirection.Right)
            match.me = swiper
            match.you = swipee

            return match
        }

        /**
         * Works like fromSwipe, except liked is taken as given instead of being derived from a
         * swipe direction.
         */
        fun users(swiper: User, swipee: User, liked: Boolean): Match {
            val match = Match()
            match.swiperId = swiper.id
            match.swipeeId = swipee.id
            match.liked = liked
            match.me = swiper
            match.you = swipee

            return match
        }
    }
}
