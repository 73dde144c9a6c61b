package io.vina.screen.communitypicker

import android.view.MotionEvent
import android.view.View

/**
 * Public method : `fun onTouch(view : View, event : MotionEvent)`.
 *
 * Note that this touch listener expects `event.action` to be one of
 * {DOWN, MOVE, UP, CANCEL}. Any other action value is ignored and not consumed.
 */
class RevealTouchListener internal constructor (private val revealWidth: Float,
                                                private val touchSlop: Int,
                                                private val longPressTimeOut: Long,
                                                private val viewCallbacks: ViewCallbacks,
                                                private val actionCallbacks: ActionCallbacks) : View.OnTouchListener {

  private var startX = 0f
  private var startY = 0f
  private var notInterestedInEvent = false
  private var moveStarted = false
  // that might happen if one gesture is before any of the previously one has cleaned up the view
  // to the initial state.
  private var moveStartedInitialTranslationX = 0f

  override fun onTouch(v: View, event: MotionEvent): Boolean {
    return when (event.action) {
      MotionEvent.ACTION_DOWN -> actionDown(v, event)
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> eventFinish(v, event)
      MotionEvent.ACTION_MOVE -> actionMove(v, event)

      else -> false
    }
  }

  /**
   * This method might be called from parent for example when item touched and animated its view
   * to initial state without any touch here.
   */
  fun cleanUp() {
    startX = 0f
    startY = 0f
    notInterestedInEvent = false
    moveStarted = false
    moveStartedInitialTranslationX = 0f
  }

  private fun actionDown(v: View, e: MotionEvent): Boolean {
    startX = e.rawX
    startY = e.rawY
    // Returning true on DOWN keeps this view receiving the MOVE, UP and CANCEL events of the
    // gesture.
    return true
  }

  private fun actionMove(v: View, e: MotionEvent): Boolean {
    if (notInterestedInEvent) {
      return false
    }
    val x = e.rawX
    val y = e.rawY
    var dX = startX - x
    val dY = startY - y
    val absDx = Math.abs(dX)
    val absDy = Math.abs(dY)

    if (!moveStarted) {
      // Within the touch slop on both axes nothing is consumed, so a tap still reaches click
      // handling at UP.
      if (absDx < touchSlop && absDy < touchSlop) {
        return false
      }
    }

    // Once past the slop, a mostly vertical gesture is given up until UP or CANCEL, and the parent
    // may intercept it.
    if (!moveStarted && absDy > absDx) { // skip vertical scrolls
      notInterestedInEvent = true
      v.parent.requestDisallowInterceptTouchEvent(false)
      return false
    }
    if (!moveStarted) {
      moveStarted = true
      // Snapshot of the settled position, so a swipe that starts on a revealed view continues from
      // -revealWidth.
      moveStartedInitialTranslationX = viewCallbacks.currentRevealedX()
      // we are scrolling the view horizontally, so no parent interest in touch event anymore
      v.parent.requestDisallowInterceptTouchEvent(true)
    }
    // With a start of -200 and a 50 px swipe right (dX = -50), dX becomes 150 and translation
    // -150.
    if (moveStartedInitialTranslationX != 0f) {
      // since scrolling view is translated and currently revealed,
      // we should start from the revealed position.
      dX = -(moveStartedInitialTranslationX + -dX)
    }
    // by swiping scrolling view left, translation values become negative.
    val translation: Pair<Float, Boolean> = when {
      // swiping right past the initial position keeps the view at its initial position
      dX < 0 -> Pair<Float, Boolean>(0f, false)
      // Only the clamped position at full revealWidth reports revealed; every partial drag reports
      // false.
      dX > revealWidth -> Pair<Float, Boolean>(-revealWidth, true)
      else -> Pair<Float, Boolean>(-dX, false)
    }
    val translationX = translation.first
    val isRevealed =  translation.second
    actionCallbacks.onRevealedStateObtained(isRevealed)
    viewCallbacks.onViewTranslated(v, translationX)
    return true
  }

  private fun eventFinish(v: View, e: MotionEvent): Boolean {
    if (MotionEvent.ACTION_UP == e.action && !moveStarted) {
      // A long click is decided only at UP, from the time the finger was held down, and only if no
      // horizontal move began.
      val delta = e.eventTime - e.downTime
      if (delta > longPressTimeOut) {
        actionCallbacks.onLongClick()
      } else {
        actionCallbacks.onClick()
      }
    }
    moveStarted = false
    moveStartedInitialTranslationX = 0f
    notInterestedInEvent = false
    v.parent.requestDisallowInterceptTouchEvent(false)
    // don't settle down if revealed
    if (!actionCallbacks.isRevealed()) {
      viewCallbacks.onSettleDown(v)
    }
    return false
  }

  interface ActionCallbacks {
    fun onClick()
    fun onLongClick()
    fun onRevealedStateObtained(revealed: Boolean)
    fun isRevealed(): Boolean
  }

  interface ViewCallbacks {
    fun onViewTranslated(view : View, x : Float)
    fun onSettleDown(view : View)
    fun currentRevealedX() : Float
  }

}
