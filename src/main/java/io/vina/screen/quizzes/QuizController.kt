/*
 * Root controller of the single-quiz activity that shows an empty view and drives navigation by
 * pushing screens onto the router it belongs to. createComponent builds the quiz subcomponent and
 * keeps it in newQuizComponent, which onAttach and reset hand to each title screen they create, so
 * it has to run before either of them. On attach, a quiz in the arguments is stored through the
 * view model and its title screen is pushed; without one, the core quiz screen is pushed instead.
 */
package io.vina.screen.quizzes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import io.vina.R
import io.vina.model.Quiz
import io.vina.screen.corequiz.CoreQuizController
import io.vina.screen.quizzes.activity.SingleQuizActivity
import io.vina.screen.quizzes.activity.SingleQuizActivityComponent
import io.vina.screen.quizzes.dagger.QuizComponent
import io.vina.screen.quizzes.dagger.QuizModule
import io.vina.screen.quizzes.domain.IsInQuiz
import io.vina.screen.quizzes.domain.RollbackQuiz
import io.vina.screen.quizzes.title.QuizTitleController
import java.io.Serializable
import javax.inject.Inject
import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelGenericController

class QuizController(args : Bundle? = null) : InjectableRxViewModelGenericController<QuizViewModel, QuizComponent>(args), Serializable {


    companion object {
        const val TAG = "io.vina.screen.quizzes.QuizController"
    }

    @Inject
    lateinit var isInQuiz: IsInQuiz

    @Inject
    lateinit var rollback: RollbackQuiz


    lateinit var newQuizComponent: QuizComponent

    override fun onInject(component: QuizComponent) {
        component.inject(this)
    }
    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.empty_view, container, false)
    }

    override fun createComponent(activityComponent: SingleQuizActivityComponent): QuizComponent {
        newQuizComponent  = activityComponent.newQuizzesSubcomponent(QuizModule(this))
        return newQuizComponent

    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        val quizz = args.getSerializable(SingleQuizActivity.EXTRA_QUIZZ_NAME)
        // Null means no quiz was passed in the controller arguments.
        if (quizz == null) {
            pushController(CoreQuizController(false, true))
        } else {
            viewModel.setCurrentQuiz(quizz as Quiz)
            val controller = QuizTitleController()
            controller.quizComponent = newQuizComponent
            pushController(controller)
        }
    }

    fun pushController(controller: Controller) {
        router.pushController(RouterTransaction.with(controller))
    }

    fun reset() {
        val controller = QuizTitleController()
        controller.quizComponent = newQuizComponent
        // Keeps only the first backstack entry and stacks a fresh title screen on it, so [first,
        // title, question] becomes [first, new title]; an empty backstack makes first() throw.
        router.setBackstack(listOf(router.backstack.first(), RouterTransaction.with(controller)), null)
    }

    fun quit() {
        activity?.finish()
    }

}
