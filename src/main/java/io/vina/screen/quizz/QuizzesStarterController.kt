/*
 * Shows the quiz list screen. On each attach it passes any deep-linked quiz id from its arguments
 * to the view model. While the view model reports loading, it shows a LoadingController over the
 * list. The toolbar back arrow closes the activity. Its injection subcomponent comes from the
 * activity component.
 */
package io.vina.screen.quizz

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View

import com.bluelinelabs.conductor.RouterTransaction
import com.trello.rxlifecycle2.kotlin.bindToLifecycle

import io.vina.R
import io.vina.base.VinaVMController
import io.vina.screen.loading.LoadingController
import io.vina.screen.quizz.dagger.QuizStarterComponent
import io.vina.screen.quizz.dagger.QuizzesActivityComponent
import io.vina.screen.quizz.list.QuizListViewModel
import io.vina.screen.root.TaggedController

import kotlinx.android.synthetic.main.view_quiz_list.view.*

class QuizzesStarterController @JvmOverloads constructor(args: Bundle? = null):
		VinaVMController<QuizzesActivityComponent, QuizStarterComponent, QuizListViewModel>(args), TaggedController {

	override val layoutId: Int
		= R.layout.view_quiz_list

	override val tag: String
		= TAG

	override fun createControllerComponent(activityComponent: QuizzesActivityComponent) =
			activityComponent.newQuizStarter()

	override fun onInject(component: QuizStarterComponent) {
		component.inject(this)
	}

	override fun onAttach(view: View) {
		super.onAttach(view)

		val loadingView = view.quizListLoader

		// When the key is absent, an empty string is emitted, never null.
		viewModel.deepLinkedQuizId.onNext(args.getString(quizIdKey, ""))

		// bindToLifecycle ends the subscription with the view, so a reattach does not leave
		// duplicate subscribers.
		viewModel.quizzesLoading
				.bindToLifecycle(view)
				.subscribe {
					if(it) {
						// The loader lives in a child router on quizListLoader. Removing that
						// router when loading stops clears the overlay.
						getChildRouter(loadingView).pushController(
								RouterTransaction.with(LoadingController()))
					} else {
						removeChildRouter(getChildRouter(loadingView))
					}
				}

		view.toolbar.apply {
			navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back_black_24dp)
			setNavigationOnClickListener { activity?.finish() }
		}
	}

	companion object {
		const val TAG = "io.vina.screen.quizz.QuizStarterController"
	}
}
