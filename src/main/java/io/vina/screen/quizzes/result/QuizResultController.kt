/*
 * Hosts the quiz result screen by inflating view_quiz_result and reusing an already built
 * QuizComponent, through which it injects itself. When the view attaches, it turns the status bar
 * white.
 */
package io.vina.screen.quizzes.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.vina.R
import io.vina.extensions.activity
import io.vina.extensions.statusBarColorFromResources
import io.vina.screen.quizzes.BaseQuizController
import io.vina.screen.quizzes.activity.SingleQuizActivityComponent
import io.vina.screen.quizzes.dagger.QuizComponent

class QuizResultController(
        args: Bundle? = null
) : BaseQuizController<QuizResultViewModel>(args) {

    /**
     * Must be assigned before the base class asks for a component, or reading this lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var quizComponentRef: QuizComponent

    /**
     * Returns the stored component instead of building one from singleQuizComponent.
     */
    override fun createComponent(singleQuizComponent: SingleQuizActivityComponent): QuizComponent = quizComponentRef

    override fun onInject(component: QuizComponent) = component.inject(this)

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View
            = inflater.inflate(R.layout.view_quiz_result, container, false)

    override fun onAttach(view: View) {
        super.onAttach(view)
        view.activity.statusBarColorFromResources(R.color.white)
    }
}
