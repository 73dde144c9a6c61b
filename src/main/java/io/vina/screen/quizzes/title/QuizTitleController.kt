/*
 * Supplies the quiz title screen's view and Dagger wiring to BaseQuizController, which pairs it
 * with a QuizTitleViewModel.
 */
package io.vina.screen.quizzes.title

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.vina.R
import io.vina.screen.quizzes.BaseQuizController
import io.vina.screen.quizzes.activity.SingleQuizActivityComponent
import io.vina.screen.quizzes.dagger.QuizComponent
import javax.inject.Inject

class QuizTitleController(args: Bundle? = null) : BaseQuizController<QuizTitleViewModel>(args) {

    @Inject lateinit var quizComponent: QuizComponent

    override fun onInject(component: QuizComponent) = component.inject(this)

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View
            = inflater.inflate(R.layout.view_quiz_title, container, false)

    /**
     * The argument is ignored and the injected quizComponent is returned, so this needs onInject
     * to have filled that lateinit field first, or access throws.
     */
    override fun createComponent(singleQuizComponent: SingleQuizActivityComponent) = quizComponent

}
