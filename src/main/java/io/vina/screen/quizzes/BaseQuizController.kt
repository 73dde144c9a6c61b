/*
 * Base for quiz screens that share back handling: while a quiz is in progress, back on any screen
 * except the result screen rolls the quiz back instead of leaving, and otherwise it closes the
 * host activity.
 */
package io.vina.screen.quizzes

import android.os.Bundle
import com.crashlytics.android.Crashlytics
import io.vina.screen.quizzes.dagger.QuizComponent
import io.vina.screen.quizzes.domain.IsInQuiz
import io.vina.screen.quizzes.domain.RollbackQuiz
import io.vina.screen.quizzes.result.QuizResultController
import javax.inject.Inject
import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelGenericController
import studio.welvador.lib.viewmodel.lifecycle.RxDataBindingViewModel

abstract class BaseQuizController<VM : RxDataBindingViewModel>(args: Bundle? = null) : InjectableRxViewModelGenericController<VM, QuizComponent>(args) {

    @Inject
    lateinit var isInQuiz: IsInQuiz

    @Inject
    lateinit var rollback: RollbackQuiz

    override fun handleBack(): Boolean {


        // The check blocks the calling thread until it emits, and back is reported as handled in
        // both branches.
        if (isInQuiz.check().blockingGet() && this !is QuizResultController) {
            rollback.rollback().subscribe(
                    { },
                    { Crashlytics.logException(it) }
            )

            return true
        }
        activity?.finish()
        return true
    }


}
