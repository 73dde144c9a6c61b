/*
 * Shows the current quiz's image across the screen and starts the quiz when tapped. On bind, the
 * status bar turns white and the screen size is read. The quiz from CurrentQuiz is then received
 * while the lifecycle binding lasts. Its image URL gets width and height parameters, and Picasso
 * loads it into the bound view, which must be an ImageView. Taps reach StartQuiz through a
 * debouncing listener.
 */
package io.vina.screen.quizzes.title

import android.content.Context
import android.databinding.ObservableField
import android.databinding.ViewDataBinding
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.vina.R
import io.vina.databinding.ViewQuizTitleBinding
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.activity
import io.vina.extensions.safeLog
import io.vina.extensions.statusBarColorFromResources
import io.vina.model.Quiz
import io.vina.screen.quizzes.domain.CurrentQuiz
import io.vina.screen.quizzes.domain.StartQuiz
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.viewmodel.lifecycle.RxDataBindingViewModel

@ControllerScope
class QuizTitleViewModel @Inject constructor(
        private val currentQuiz: CurrentQuiz,
        private val startQuiz: StartQuiz,
        private val picasso: Picasso) : RxDataBindingViewModel() {

    val quiz = ObservableField<Quiz>()

    override fun createDataBinding(view: View): ViewDataBinding = ViewQuizTitleBinding.bind(view)

    override fun onBindView(view: View) {
        super.onBindView(view)

        view.activity.statusBarColorFromResources(R.color.white)

        val (width, height) = screenDimensions(view.context)

        currentQuiz.get().bindToLifecycle(this)
                .subscribe({ quiz ->
                    // Request the image sized to the screen
                    quiz.image = quiz.image?.let { "$it?w=$width&h=$height" }
                    // For a 1080 by 1920 screen, "img.jpg" becomes "img.jpg?w=1080&h=1920". A null
                    // image stays null. The view is cast to ImageView here, so a different root
                    // view throws inside the subscription.
                    loadImage(view as ImageView, quiz.image)
                }, ::safeLog)

        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                // Repeated quick taps are filtered by DebouncingOnClickListener before this call.
                startQuiz.start()
            }
        })
    }

    /**
     * With fit(), Picasso waits until the view has been measured and resizes to its bounds.
     * centerCrop() then fills those bounds and crops any overflow.
     */
    fun loadImage(view: ImageView, url: String?) =
            picasso
                    .load(url)
                    .fit()
                    .centerCrop()
                    .into(view)

    /**
     * Returns pixels as the default display's metrics report them. These values become the w and h
     * added to the image URL.
     */
    fun screenDimensions(context: Context): Pair<Int, Int> {
        val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }
}
