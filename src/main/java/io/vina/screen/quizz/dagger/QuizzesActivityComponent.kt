/*
 * Activity-scoped; it hands out a new quiz starter subcomponent each time one is requested.
 */
package io.vina.screen.quizz.dagger

import dagger.Subcomponent

import studio.welvador.lib.dagger.ActivityScope

/**
 * QuizzesActivity component.
 */
@Subcomponent
@ActivityScope
interface QuizzesActivityComponent {
	fun newQuizStarter(): QuizStarterComponent
}
