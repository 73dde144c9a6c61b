/*
 * Turns nullable Int quiz choices into drawable resource ids, one function per question.
 * @JvmStatic lets Java call them directly on CoreQuizHelper without going through Companion.
 */
package io.vina.screen.corequiz

import io.vina.R

import kotlin.jvm.JvmStatic

// Maps a quiz answer to its icon: 0 and 1 pick one side, anything else (or null) shows both.
class CoreQuizHelper {
    companion object {

        @JvmStatic
        fun iconCoffeeWine(value: Int?): Int {
            return when (value) {
                0 -> R.drawable.coffee
                1 -> R.drawable.drinks
                else -> R.drawable.coffeedrinks
            }
        }

        @JvmStatic
        fun iconDayNight(value: Int?): Int {
            return when (value) {
                0 -> R.drawable.am
                1 -> R.drawable.pm
                else -> R.drawable.ampm
            }
        }

        @JvmStatic
        fun iconIndoorsOutdoors(value: Int?): Int {
            return when (value) {
                // Here 1 picks the indoor icon and 0 the outdoor one, the reverse of the
                // first-listed side in the other two functions.
                1 -> R.drawable.`in`
                0 -> R.drawable.out
                else -> R.drawable.inout
            }
        }
    }
}
