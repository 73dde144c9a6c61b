/*
 * Runs the quiz result screen through data binding. Binding the view loads the current quiz and
 * its result into observable fields the layout reads, and wires the exit and share buttons. Once a
 * result arrives, the user's profile is fetched again and its quiz results are copied onto the
 * cached current user. accountUpdateEvent then fires so other screens can refresh. View-bound
 * streams stop with the view; the profile update is bound to the view model itself.
 */
package io.vina.screen.quizzes.result

import android.databinding.ObservableField
import android.databinding.ViewDataBinding
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.crashlytics.android.Crashlytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.vina.R
import io.vina.api.Service
import io.vina.databinding.ViewQuizResultBinding
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.safeLog
import io.vina.model.Quiz
import io.vina.model.QuizResult
import io.vina.screen.account.accountUpdateEvent
import io.vina.screen.quizzes.QuizController
import io.vina.screen.quizzes.domain.CurrentQuiz
import io.vina.screen.quizzes.domain.GetQuizResult
import io.vina.service.user.UserService
import io.vina.shared.showSharePicker
import org.json.JSONObject
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers
import studio.welvador.lib.viewmodel.lifecycle.RxDataBindingViewModel
import timber.log.Timber
import javax.inject.Inject

@ControllerScope
class QuizResultViewModel @Inject constructor(
        private val currentQuiz: CurrentQuiz,
        private val getQuizResult: GetQuizResult,
        private val controller: QuizController,
        private val userService: UserService,
        private val rxSchedulers: RxSchedulers,
        private val service: Service,
        private val mixpanel: MixpanelAPI
): RxDataBindingViewModel() {

    val quiz: ObservableField<Quiz>

    /**
     * Stays null until GetQuizResult emits, and the share button picks its text from that.
     */
    val result: ObservableField<QuizResult?>

    init {
        quiz = ObservableField()

        result = ObservableField()
    }

    override fun createDataBinding(view: View): ViewDataBinding {
        return ViewQuizResultBinding.bind(view)
    }

    override fun onBindView(view: View) {
        super.onBindView(view)

        // Unlike the result stream below, no scheduler transform is applied here. Errors are only
        // logged, so quiz stays unset.
        with(currentQuiz.get().bindToLifecycle(view)) {
            subscribe({ quiz.set(it) }, { Timber.e(it) })
        }

        // Work runs on IO and delivers on main, so result.set and the start of storeResult happen
        // on the main thread.
        with(getQuizResult
                .get()
                .compose(rxSchedulers.fromIoToMainForSingle())
                .bindToLifecycle(view)) {
            subscribe({ 
                result.set(it)

                // The profile refresh starts only after a result has arrived, never on error.
                storeResult()
            }, { Timber.e(it) })
        }

        view.findViewById<ImageView>(R.id.exitButton).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                controller.quit()
            }
        })

        view.findViewById<Button>(R.id.shareButton).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {

                // Using a try is important because we never want a problem in 3rd party api to crash the app
                try {
                    // Analytics failures go to Crashlytics and are swallowed, so sharing still
                    // goes ahead.
                    val props = JSONObject()
                    props.put("Type", "quiz")
                    props.put("Destination", "unknown")
                    mixpanel.track("Shared Link", props)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    view.context?.let {
                        val shareText: String
                        if (result.get() == null) {
                            shareText = "I took a quiz at http://quizapp.example ! Come join me https://share.quizapp.example/invite?pid=androidappshare&c=quizresult"
                        } else {
                            shareText = result.get()?.shareText + " " + result.get()?.shareUrl
                        }
                        // Nothing is shown when the view has no context, and any exception from
                        // the picker is logged instead of thrown.
                        it.showSharePicker(shareText, "Share Quiz result")
                    }
                } catch (e: Exception) {
                    e.safeLog()
                }
            }
        })
    }

    /**
     * Needs a current user with a non-null id, otherwise the !! throws NullPointerException before
     * any request starts.
     */
    private fun storeResult() {
        // Update everything quiz related on the current user
        with(userService
                .currentUser
                ?.id!!
                .let {
                    // Only quizResults is taken from the fetched profile; every other field of the
                    // cached user is kept.
                    service
                            .getProfile(it)
                            .flatMapCompletable { updated ->
                                userService.updateCurrentUser { current ->
                                    current.quizResults = updated.quizResults
                                }
                            }
                            .compose(rxSchedulers.fromIoToMainForCompletable())
                }
                .bindToLifecycle(this)) {
            subscribe({
                // Fires only after the local user update completes successfully.
                accountUpdateEvent.onNext(Unit)
            }, {
                Timber.e(it)
            })
        }
    }
}
