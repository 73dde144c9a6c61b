/*
 * Pairs a card with the direction it was swiped in.
 */
package io.vina.screen.stack

import com.yuyakaido.android.cardstackview.SwipeDirection
import io.vina.model.Card

class Swipe(
        val card: Card,
        val direction: SwipeDirection)
