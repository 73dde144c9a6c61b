/*
 * Drives one quiz question screen. On bind it loads the current quiz and question index, picks the
 * matching question, publishes all three to data binding and tints the status bar. Four image
 * views submit answers 0 to 3, and each tap records the answer and then advances the quiz. A
 * failure while loading the question is logged and cancels the quiz.
 */
package io.vina.screen.quizzes.question

import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.databinding.ViewDataBinding
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.vina.R
import io.vina.databinding.ViewQuizQuestionBinding
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.activity
import io.vina.extensions.statusBarColor
import io.vina.model.Quiz
import io.vina.model.QuizQuestion
import io.vina.screen.quizzes.domain.AdvanceQuiz
import io.vina.screen.quizzes.domain.AnswerQuestion
import io.vina.screen.quizzes.domain.CancelQuiz
import io.vina.screen.quizzes.domain.CurrentQuestion
import io.vina.screen.quizzes.domain.CurrentQuiz
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.pairWith
import studio.welvador.lib.viewmodel.lifecycle.RxDataBindingViewModel
import timber.log.Timber

@ControllerScope
class QuizQuestionViewModel @Inject constructor(
    private val currentQuiz: CurrentQuiz,
    private val currentQuestion: CurrentQuestion,
    private val answerQuestion: AnswerQuestion,
    private val advanceQuiz: AdvanceQuiz,
    private val cancelQuiz: CancelQuiz
) : RxDataBindingViewModel() {

    val quiz = ObservableField<Quiz>()
    val questionNumber = ObservableInt()
    val question = ObservableField<QuizQuestion>()

    override fun createDataBinding(view: View): ViewDataBinding = ViewQuizQuestionBinding.bind(view)

    override fun onBindView(view: View) {
        super.onBindView(view)

        // A quiz with null questions becomes an empty list, so the lookup below throws and ends in
        // onQuestionError.
        val questions = currentQuiz.get()
            .doOnSuccess(quiz::set)
            .map { it.questions ?: emptyList() }

        val currentQuestion = currentQuestion.get()
            .doOnSuccess(questionNumber::set)

        // An index outside the list, such as -1, or 3 for a three-question quiz, throws inside map
        // and is routed to onQuestionError.
        questions.pairWith(currentQuestion)
            .map { (questions, index) -> questions[index] }
            .bindToLifecycle(this@QuizQuestionViewModel)
            .subscribe({
                setStatusBarColor(view, it.color)
                this@QuizQuestionViewModel.question.set(it)
            }, ::onQuestionError)

        // Answers map by position: imageView15 gives 0, and imageView11, imageView13 and
        // imageView14 give 1, 2 and 3.
        view.findViewById<ImageView>(R.id.imageView15).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) = onAnswerClick(0)
        })

        view.findViewById<ImageView>(R.id.imageView11).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) = onAnswerClick(1)
        })

        view.findViewById<ImageView>(R.id.imageView13).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) = onAnswerClick(2)
        })

        view.findViewById<ImageView>(R.id.imageView14).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) = onAnswerClick(3)
        })
    }

    /**
     * A null or blank color leaves the status bar unchanged.
     */
    private fun setStatusBarColor(view: View, color: String?) {
        color?.takeIf { it.isNotBlank() }?.let {
            // parseColor needs the leading '#', so a stored value such as 3F51B5 is passed as
            // #3F51B5.
            view.activity.statusBarColor(Color.parseColor("#$color"))
        }
    }

    fun onAnswerClick(answerIndex: Int) {
        // A missing question or an index with no answer is skipped. The advance starts only after
        // the answer completes, and an error in either step is only logged.
        question.get()?.run { answers }?.getOrNull(answerIndex)?.let { answer ->
            answerQuestion.answer(answer)
                .andThen(advanceQuiz.advance())
                .bindToLifecycle(this@QuizQuestionViewModel)
                .subscribe({
                    Timber.d("Advancing to next Question.")
                }, {
                    Timber.e(it)
                })
        }
    }

    private fun onQuestionError(throwable: Throwable) {
        Timber.e(throwable)
        // Unlike answer errors in onAnswerClick, a load error also cancels the quiz.
        cancelQuiz.cancel()
    }
}
