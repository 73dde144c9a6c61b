/*
 * A controller-scoped Dagger subcomponent that injects QuizzesStarterController, created by
 * QuizzesActivityComponent.
 */
package io.vina.screen.quizz.dagger

import dagger.Subcomponent

import io.vina.screen.quizz.QuizzesStarterController

import studio.welvador.lib.dagger.ControllerScope

@Subcomponent
@ControllerScope
interface QuizStarterComponent {
	fun inject(controller: QuizzesStarterController)
}
