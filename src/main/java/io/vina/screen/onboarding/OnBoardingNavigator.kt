/*
 * Contract for advancing to the next onboarding screen; implementers decide which screen comes
 * next.
 */
package io.vina.screen.onboarding

interface OnBoardingNavigator {

    fun nextOnBoardingScreen()

}
