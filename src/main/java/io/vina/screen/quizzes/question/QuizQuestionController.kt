/*
 * Shows one quiz question screen by inflating the question layout. Rather than building its own
 * dependency component, it returns the QuizComponent stored in quizComponentRef, which its view
 * model is then injected from.
 */
package io.vina.screen.quizzes.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.vina.R
import io.vina.screen.quizzes.BaseQuizController
import io.vina.screen.quizzes.activity.SingleQuizActivityComponent
import io.vina.screen.quizzes.dagger.QuizComponent

class QuizQuestionController(args: Bundle? = null) : BaseQuizController<QuizQuestionViewModel>(args) {

    /**
     * Must be assigned before createComponent is called, or the lateinit read throws; StartQuiz
     * assigns it right after construction.
     */
    lateinit var quizComponentRef: QuizComponent

    override fun onInject(component: QuizComponent) = component.inject(this)

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.view_quiz_question, container, false)
    }

    /**
     * The activity component is ignored, and the stored component is returned as is.
     */
    override fun createComponent(singleQuizComponent: SingleQuizActivityComponent): QuizComponent = quizComponentRef
}
