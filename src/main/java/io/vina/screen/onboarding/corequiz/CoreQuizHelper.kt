/*
 * Maps a core quiz answer to a drawable for each of three questions. Answers 0 and 1 each pick one
 * side, and any other value, null included, picks the combined icon.
 */
package io.vina.screen.onboarding.corequiz

import io.vina.R

class CoreQuizHelper {

    companion object {
        @JvmStatic
        fun iconCoffeeWine(answer: Int?) =
                when (answer) {
                    0 -> R.drawable.coffee
                    1 -> R.drawable.drinks
                    else -> R.drawable.coffeedrinks
                }

        @JvmStatic
        fun iconDayNight(answer: Int?) =
                when (answer) {
                    0 -> R.drawable.am
                    1 -> R.drawable.pm
                    else -> R.drawable.ampm
                }

        @JvmStatic
        fun iconIndoorsOutdoors(answer: Int?) =
                when (answer) {
                    // Here 0 gives the out drawable and 1 the in drawable, the reverse of the
                    // order in the method name.
                    0 -> R.drawable.out
                    1 -> R.drawable.`in`
                    else -> R.drawable.inout
                }
    }
}
