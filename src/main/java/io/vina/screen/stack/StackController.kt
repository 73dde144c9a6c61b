/*
 * Shows the swipeable card stack and turns view-model state into loading, error, empty and card
 * views. Card data arrives as State values from StackViewModel, and a Success carries the mutable
 * card list plus a count of cards not yet shown. showCards builds a fresh CardsAdapter from them.
 * The local cards list mirrors the stack, with its first element as the top card, and it is
 * trimmed on every swipe, block or report. Shared subjects for community changes, swipes requested
 * in code and reports feed the same deck while the view is attached.
 */
package io.vina.screen.stack

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatEditText
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bluelinelabs.conductor.RouterTransaction
import com.crashlytics.android.Crashlytics
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.SwipeDirection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.vina.R
import io.vina.activity.ActivityComponent
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.State
import io.vina.extensions.beGone
import io.vina.extensions.beVisible
import io.vina.extensions.editable
import io.vina.extensions.nonResizable
import io.vina.extensions.resizable
import io.vina.extensions.safeLog
import io.vina.extensions.showIf
import io.vina.extensions.withActivity
import io.vina.model.Card
import io.vina.model.CardType
import io.vina.model.User
import io.vina.screen.faq.FaqActivity
import io.vina.screen.loading.LoadingController
import io.vina.screen.profile.ProfileActivity
import io.vina.screen.stack.dagger.StackScreenComponent
import io.vina.screen.stack.ditto.activity.DittoScreenActivity
import io.vina.screen.stack.menu.CardMenu
import io.vina.screen.stack.menu.reportDialog
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelController

private val stackVisibleErrorDelay: Long = 5000

/**
 * Controller for cards stack screen
 */
class StackController(args: Bundle? = null)
  : InjectableRxViewModelController<StackViewModel, StackScreenComponent>(args) {

  override fun createView(inflater: LayoutInflater, container: ViewGroup): View =
      inflater.inflate(R.layout.screen_stack, container, false)

  override fun createComponent(activityComponent: ActivityComponent): StackScreenComponent =
      activityComponent.newStackSubcomponent()

  override fun onInject(component: StackScreenComponent) = component.injectStackController(this)

  override fun onAttach(view: View) {
    super.onAttach(view)
    val loading = view.findViewById<FrameLayout>(R.id.cards_stack_loading)
    getChildRouter(loading).setRoot(RouterTransaction.with(LoadingController()))

    // Timers to hide everything and display error
    val showErrorRunnable = Runnable { showErrorState(view) }
    // Both runnables are posted after an Error and removed on every new state, so a state that
    // arrives within 5 seconds cancels them. For example, with an Error at 0 s and a Success at 2
    // s, the error panel never appears.
    val hideLoadingRunnable = Runnable { loading.beGone() }

    // Make sure activity is not shown in resizable split screen mode
    activity?.nonResizable()

    // Observe data
    communitySelected
        .debounce(500L, TimeUnit.MILLISECONDS)
        .bindToLifecycle(this)
        .subscribe({ viewModel.reloadDeck() }, ::safeLog)

    // Initial asks for a reload as well as showing the spinner. Error does not change the screen
    // at once but schedules the spinner to hide and the error panel to show 5 seconds later.
    viewModel.cardsObservable()
        .bindToLifecycle(view)
        .subscribe({
          // Clear anything pending
          view.removeCallbacks(hideLoadingRunnable)
          view.removeCallbacks(showErrorRunnable)
          when (it) {
            is State.Initial -> {
              // Show loading
              loading.beVisible()

              // Hide things
              view.findViewById<View>(R.id.stack_error).beGone()

              // Reloading data
              viewModel.reloadDeck()
            }
            is State.Loading -> {
              // Hide things
              view.findViewById<View>(R.id.stack_error).beGone()

              // Show loading
              loading.beVisible()
            }
            is State.Error -> {
              // Show error after 5 seconds
              view.postDelayed(hideLoadingRunnable, 5000L)
              view.postDelayed(showErrorRunnable, 5000L)
            }
            is State.Success -> {
              // Hide everything
              loading.beGone()
              view.findViewById<View>(R.id.stack_error).beGone()

              // Show cards
              showCards(it.value, view)
            }
          }
        }, ::safeLog)

    // Opens the ditto screen when an updated match is a ditto
    viewModel.matchUpdated.bindToLifecycle(view).subscribe({ pair ->
      val match = pair.first
      val ditto = pair.second
      // Only ditto matches are tracked and open the ditto screen. The ditto text and the other
      // user's names become empty strings when null.
      if (match.ditto) {
        viewModel.trackDitto()
        val other = match.you
        withActivity { startActivity(DittoScreenActivity(other?.firstName ?: "", other?.layerUsername ?: "",
            ditto ?: "")(this)) }
      }
    }, ::safeLog)

    // Handles requested swipe animations
    stackSwipeEvent
        .delay(200L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .bindToLifecycle(view)
        .subscribe({
          // The 200 ms delay moves emissions onto RxJava's computation scheduler, so they are
          // moved back to the main thread before animating. Directions other than Left and Right
          // are ignored.
          when (it) {
            SwipeDirection.Left -> swipeLeft(view)
            SwipeDirection.Right -> swipeRight(view)
            else -> {
              // Do not bother
            }
          }
        }, ::safeLog)

    // Each report reads the latest deck state once, removes the top card from that state's list in
    // place and redraws the whole stack. Non-Success states are ignored.
    stackReportEvent
        .flatMap { viewModel.cardsObservable().take(1) }
        .bindToLifecycle(view)
        .subscribe({
          when (it) {
            is State.Success -> {
              // Remove reported item
              it.value.first.removeAt(0)

              // Refresh
              showCards(it.value, view)
            }
            else -> {}
          }
        })
  }

  /**
   * Undoes the nonResizable call made in onAttach before the base detach runs.
   */
  override fun onDetach(view: View) {
    // Make sure activity is re-sizable again
    activity?.resizable()

    // Complete super
    super.onDetach(view)
  }

  /**
   * Glue for showing cards
   */
  fun showCards(pair: Pair<MutableList<Card>, Int>, view: View) {

    // Extract content
    val cards = pair.first
    // notShownYet only feeds the empty-state count text at the end.
    val notShownYet = pair.second

    // Configure empty state
    view.findViewById<LinearLayout>(R.id.stack_empty).showIf(cards.isEmpty())
    view.findViewById<View>(R.id.stack_error).beGone()

    // Create adapter
    val adapter = CardsAdapter(activity, viewModel.picasso) {
      // The menu lambda runs with the adapter as receiver, so removeFirstCard refers to the
      // adapter. Blocking must trim both the local list and the adapter to keep their first items
      // in step. The menu throws if the top card has no user.
      CardMenu(cards[0].content ?: error("Card missing user to display"), ::reportAction, { menu, user ->
        viewModel.blockUser(user)
        menu.dismiss()
        cards.removeAt(0)
        removeFirstCard()
      }, {
        activity?.startActivity(Intent(activity, FaqActivity::class.java))
      }, {
        stackTutorialEvent.onNext(true)
      })
          .show((activity as AppCompatActivity).supportFragmentManager, "card_menu_stack")
    }

    // Load adapter
    adapter.addAll(cards)

    // Set adapter, then configure card event listener
    view.findViewById<CardStackView>(R.id.stack).setAdapter(adapter)
    view.findViewById<CardStackView>(R.id.stack).setCardEventListener(object : CardStackView.CardEventListener {
      override fun onCardDragging(percentX: Float, percentY: Float) {
        // Do nothing
      }

      // An empty list means the stack has gone past its last card, so only a placeholder loading
      // is started. A null direction leaves the list untouched.
      override fun onCardSwiped(direction: SwipeDirection?) {
        // Check list
        if (cards.isEmpty()) {
          viewModel.fakeLoading()
          return
        }
        if (direction != null) {
          if (cards[0].type == CardType.Match) {
            when (direction) {

              // Like or nope
              SwipeDirection.Left,
              SwipeDirection.Right -> viewModel.swipeCard(direction, cards[0]) {
                // The completion callback reloads the deck if the list is empty when it runs, for
                // example after the last match card has been swiped and removed below.
                if (cards.isEmpty()) {
                  viewModel.reloadDeck()
                }
              }
              else -> {
                // Do nothing
              }
            }

            // Clear the card
            cards.removeAt(0)
          } else {

            // Save the user's input card on a right swipe
            try {
              // Only a right swipe saves the text. A left swipe drops the input card without
              // saving.
              if (direction == SwipeDirection.Right) {
                // The typed text is read from the CardStackView's bottomView container, and the
                // card type comes from the tag CardsAdapter put on the field. Any failure is only
                // logged, and the card is removed either way.
                val edit = view.findViewById<CardStackView>(R.id.stack).bottomView
                    .contentContainer.findViewById<AppCompatEditText>(R.id.card_input_body)
                viewModel.saveUserCard(edit.tag as CardType, edit.editable)
              }
            } catch (ex: Exception) {
              safeLog(ex)
            }

            // Clear the card
            cards.removeAt(0)
          }
        }
      }

      override fun onCardReversed() {
        // Do nothing
      }

      override fun onCardMovedToOrigin() {
        // Do nothing
      }

      // Clicks on input cards are ignored. Only a match card on top opens the extended profile.
      override fun onCardClicked(index: Int) {
        // Show only if match card
        if (cards[0].type == CardType.Match) {
          cardClicked(cards[0])
        }
      }
    })


    // Set empty state data
    view.findViewById<TextView>(R.id.stack_empty_count).text = if (notShownYet == 0) {
      // For example, 0 gives the "none" text, and 3 gives the "some" text formatted with 3.
      view.context.getString(R.string.cards_stack_empty_none)
    } else {

      // Show exact number of cards buffered
      view.context.getString(R.string.cards_stack_empty_some, notShownYet)
    }
  }

  /**
   * If user clicks on a card, then, start the extended profile activity
   *
   * @param card card clicked
   */
  fun cardClicked(card: Card) {
    // Tracking goes through the view model's logEvent. A JSON exception is reported to Crashlytics
    // and swallowed.
    viewModel.logEvent({
      try {
        track("Viewed extended profile", JSONObject().apply {
          put("Source", "CardStack")
        })
      } catch (ex: Exception) {
        Crashlytics.logException(ex)
      }
    })
    activity?.let {
      // The profile screen receives the card user's id and a flag marking it as opened from the
      // stack. The transition is overridden right after startActivity to use the bottom-to-top
      // animation.
      it.startActivity(Intent(it, ProfileActivity::class.java).apply {
        putExtra("profile-activity-id", card.content?.id)
        putExtra("profile-activity-from-stack", true)
      })
    }
    activity?.overridePendingTransition(R.anim.translate_bottom_to_top, R.anim.translate_stay)
  }

  /**
   * Swipes the top card to the left, with animation
   *
   * @param view view
   */
  fun swipeLeft(view: View) {
    // Builds the throw animation for the top card. The card tilts to -10 degrees over 200 ms, and
    // after a 100 ms delay it moves 2000 px left and 500 px down over 500 ms, so the throw lasts
    // 600 ms in all. The set is handed to CardStackView.swipe together with the direction.
    val target = view.findViewById<CardStackView>(R.id.stack).topView


    val rotation = ObjectAnimator.ofPropertyValuesHolder(target,
        PropertyValuesHolder.ofFloat("rotation", -10f)).apply {
      duration = 200
    }

    val translateX = ObjectAnimator.ofPropertyValuesHolder(target,
        PropertyValuesHolder.ofFloat("translationX", 0f, -2000f))
    val translateY = ObjectAnimator.ofPropertyValuesHolder(target,
        PropertyValuesHolder.ofFloat("translationY", 0f, 500f))

    translateX.apply {
      startDelay = 100
      duration = 500
    }
    translateY.apply {
      startDelay = 100
      duration = 500
    }

    val set = AnimatorSet().apply {
      playTogether(rotation, translateX, translateY)
    }

    view.findViewById<CardStackView>(R.id.stack).swipe(SwipeDirection.Left, set)
  }

  /**
   * Swipes the top card to the right, with animation
   *
   * @param view view
   */
  fun swipeRight(view: View) {
    // Mirrors swipeLeft with a positive rotation and X translation, so the card leaves toward the
    // lower right.
    val target = view.findViewById<CardStackView>(R.id.stack).topView


    val rotation = ObjectAnimator.ofPropertyValuesHolder(target,
        PropertyValuesHolder.ofFloat("rotation", 10f)).apply {
      duration = 200
    }

    val translateX = ObjectAnimator.ofPropertyValuesHolder(target,
        PropertyValuesHolder.ofFloat("translationX", 0f, 2000f))
    val translateY = ObjectAnimator.ofPropertyValuesHolder(target,
        PropertyValuesHolder.ofFloat("translationY", 0f, 500f))

    translateX.apply {
      startDelay = 100
      duration = 500
    }
    translateY.apply {
      startDelay = 100
      duration = 500
    }

    val set = AnimatorSet().apply {
      playTogether(rotation, translateX, translateY)
    }

    view.findViewById<CardStackView>(R.id.stack).swipe(SwipeDirection.Right, set)
  }

  /**
   * Show error state for when stack can't load. User can retry.
   *
   * @param view view
   */
  fun showErrorState(view: View) {
    // Makes the error panel visible and binds its retry action to a deck reload. onAttach reaches
    // it through the delayed runnable posted after an Error state.
    view.findViewById<View>(R.id.stack_error).beVisible()
    view.findViewById<View>(R.id.stack_error)
        .findViewById<FrameLayout>(R.id.stack_error_action)
        .setOnClickListener(object : DebouncingOnClickListener() {
          override fun doClick(v: View) {
            viewModel.reloadDeck()
          }
        })
  }

  /**
   * Shows the report dialog and dismisses the menu right away. The report reaches the view model
   * only when the dialog delivers a result. Without an attached activity this throws
   * IllegalStateException.
   */
  fun reportAction(menu: CardMenu, user: User) {
    activity?.let {
      reportDialog(it) { report ->
        viewModel.reportUser(user to report)
      }.show()

      menu.dismiss()
    } ?: throw IllegalStateException("Bad context in card report")
  }
}
