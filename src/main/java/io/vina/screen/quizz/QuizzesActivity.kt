/*
 * Hosts the quiz screens. It builds its Dagger component from the application graph and starts
 * with QuizzesStarterController, which receives the launch extras.
 */
package io.vina.screen.quizz

import android.os.Bundle

import io.vina.app.VinaApp
import io.vina.base.VinaActivity
import io.vina.screen.quizz.dagger.QuizzesActivityComponent

/**
 * Quizzes root.
 */

class QuizzesActivity: VinaActivity<QuizzesActivityComponent>() {

	override fun createComponent(): QuizzesActivityComponent {
		// This fails fast, because the graph is reached only through VinaApp.
		val vinaApp = application as? VinaApp
				?: throw IllegalStateException("Wrong application class in QuizzesActivity")

		return vinaApp.graph.newQuizzesActivityComponent()
	}

	override fun defaultController(extras: Bundle?): QuizzesStarterController = QuizzesStarterController(extras)
}
