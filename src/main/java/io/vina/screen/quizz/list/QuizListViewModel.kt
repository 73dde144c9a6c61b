/*
 * Renders the quiz menu once a deep-link id, possibly blank, is pushed into deepLinkedQuizId,
 * pairing it with each list that GetQuizList's cache emits. An empty list starts one fetch per
 * bind, whose result comes back through the same cache; other lists render a profile-quiz row, one
 * row per quiz and a closing row. quizzesLoading tracks the pending fetch, and a matching
 * deep-linked quiz is opened.
 */
package io.vina.screen.quizz.list

import android.view.View
import android.widget.TextView
import android.support.v7.widget.AppCompatImageView
import android.databinding.ViewDataBinding
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.vina.R
import io.vina.base.ListItem
import io.vina.base.RecyclerListView
import io.vina.base.showAs
import io.vina.databinding.ViewQuizListBinding
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.and
import io.vina.extensions.safeLog
import io.vina.model.Quiz
import io.vina.screen.quizz.domain.GetQuizList
import io.vina.screen.quizzes.activity.SingleQuizActivity
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.viewmodel.lifecycle.RxDataBindingViewModel

const val coreQuizImage = "https://cdn.example/quiz/profile/profile_quiz_menu_icon.png"

@ControllerScope
class QuizListViewModel @Inject constructor(
        private val getQuizList: GetQuizList
) : RxDataBindingViewModel() {

    /**
     * Nothing is shown until this emits; a blank id means no deep link. Each emission adds another
     * subscription to the cache through flatMap.
     */
    val deepLinkedQuizId = PublishSubject.create<String>()

    val quizzesLoading by lazy { BehaviorSubject.createDefault(true) }

    /**
     * Counts empty lists per bind. With an empty cache, the first empty list sets it to 1 and
     * fetches, with loading true. If the fetch fails, the cache repeats the empty list, the count
     * reaches 2, and only the fixed rows show, with loading false.
     */
    private var emptyListsSeen = 0

    override fun createDataBinding(view: View): ViewDataBinding = ViewQuizListBinding.bind(view)

    override fun onBindView(view: View) {
        super.onBindView(view)
        // Each bind may fetch once more, as a failed fetch leaves the list empty.
        emptyListsSeen = 0

        deepLinkedQuizId
                .flatMap { deepLinkedId ->
                    getQuizList.quizzes.map { it to deepLinkedId }
                }
                .bindToLifecycle(this)
                .subscribe(
                        { (quizzes, deepLinkedId) -> setQuizzes(quizzes, deepLinkedId, view) },
                        { it.safeLog() })

    }

    private fun setQuizzes(quizzes: List<Quiz>, deepLinkedId: String, view: View) = when {
        // The first empty list triggers a fetch; the result arrives through the cache and calls this
        // method again.
        quizzes.isEmpty() && emptyListsSeen++ == 0 -> getQuizList.get()
        else -> {
            val coreStarter = QuizStarter("The profile quiz", coreQuizImage,
                    { view.context.startActivity(SingleQuizActivity.newIntent(view.context)) })
            val list = quizzes.map { quiz ->
                QuizStarter(quiz.title!!, icon = quiz.icon,
                        action = { view.context.startActivity(SingleQuizActivity.newIntent(view.context, quiz)) })
            }

            // Closing row, with no icon and a click that does nothing.
            val soon = QuizStarter("More coming soon!", null, {})
            val listBinding = view.findViewById<RecyclerListView>(R.id.recycler)
            listBinding.show(coreStarter.and(list + soon).map { quizItemView(it) })
        }
    }.also {
        // Loading stays true until the fetch triggered by the first empty list comes back.
        quizzesLoading.onNext(quizzes.isEmpty() && emptyListsSeen == 1)
        // Open the deep-linked quiz directly once it is among the loaded quizzes
        if (deepLinkedId.isNotBlank()) {
            // Matched on id(); this runs for every emitted list, not just the first.
            val deepLinkedQuiz = quizzes.find { it.id() == deepLinkedId }
            deepLinkedQuiz?.let {
                view.context.startActivity(SingleQuizActivity.newIntent(view.context, it))
            }
        }
    }

    /**
     * Inflates item_quiz for one starter; clicks go through the debouncing listener to its action,
     * and Picasso loads the icon into the background view.
     */
    fun quizItemView(quiz: QuizStarter): ListItem = R.layout.item_quiz.showAs {
        (findViewById<TextView>(R.id.quiz_title)).text = quiz.title

        setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                quiz.action()
            }
        })

        Picasso.get()
                .load(quiz.icon)
                .fit()
                .centerInside()
                .into((findViewById<AppCompatImageView>(R.id.quiz_background)))
    }
}
