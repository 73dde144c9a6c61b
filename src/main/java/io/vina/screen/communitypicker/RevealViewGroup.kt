/*
 * Lays out a front child (index 0) over a revealed view (index 1) and lets a left swipe slide the
 * child up to maxRevealWidth while clipping the revealed view to the strip it uncovers. initialize
 * must be called after inflation on every bind: it resets translation when the identity changes
 * and installs one RevealTouchListener that is reused across binds. The listener drives
 * onViewTranslated while dragging and onSettleDown when a gesture ends, and its action callbacks
 * keep isRevealed in sync and forward changes to Callback. changeState and onSettleDown share the
 * animator field, and each cancels the running animation before starting its own.
 */
package io.vina.screen.communitypicker

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.support.v4.view.ViewCompat
import android.util.AttributeSet
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import io.vina.R
import io.vina.shared.visible

/**
 * Usage, in your `ViewHolder` constructor :
 *
 * <pre>
 * container.initialize(
 *   String.valueOf(viewHolder.getAdapterPosition()),
 *   isRevealable,
 *   false,
 *   this);
 * </pre>
 *
 */
class RevealViewGroup : FrameLayout, RevealTouchListener.ViewCallbacks {

  private lateinit var childView : View
  private lateinit var revealView : View
  var maxRevealWidth : Float = 0f
    private set(value) {
      field = value
    }

  private var animator : ValueAnimator? = null
  var isRevealed : Boolean = false
    private set(value) {
      field = value
    } // true if view is revealed by swiping left
  private var touchListener : RevealTouchListener? = null // if current group can be swipeable

  private var identity : String? = null

  fun revealedView() : View = revealView

  private var touchSlop : Int = 0
  private var longPressTimeOut : Long = 0

  private val rect = Rect()

  constructor(context: Context, attrs: AttributeSet): this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
    val a = context.obtainStyledAttributes(attrs, R.styleable.RevealViewGroup)
    try {
      // Falls back to 0 px when the attribute is absent.
      this.maxRevealWidth = a.getDimensionPixelSize(R.styleable.RevealViewGroup_maxRevealWidth, 0).toFloat()
    } finally {
      a.recycle()
    }
    val viewConfiguration = ViewConfiguration.get(context)
    touchSlop = viewConfiguration.getScaledTouchSlop()
    longPressTimeOut = ViewConfiguration.getLongPressTimeout().toLong()
  }

  fun initialize(identity: String, canReveal: Boolean, revealed: Boolean, callback: Callback) {
    // A new identity means the view now shows other data, so the animation is stopped and the
    // child snaps back to 0. isRevealed is set further down.
    if (this.identity != identity) { // view is used for some other data set, reset state
      this.identity = identity
      cancelAnimator()
      updateState(childView, 0f)
    }

    if (!canReveal) {
      isRevealed = false
      childView.setOnTouchListener(null)
      return
    }

    // A revealed item snaps to the open position without animating. Otherwise the current
    // translation is kept, and it was reset above only if the identity changed.
    if (revealed) {
      updateState(childView, -maxRevealWidth)
    }

    this.isRevealed = revealed
    // The listener is built once and captures the callback from that first call. Later binds only
    // clear its gesture state, so a callback passed to a later initialize does not reach the
    // listener.
    if (touchListener == null) {
      touchListener = RevealTouchListener(
          maxRevealWidth, touchSlop, longPressTimeOut, this,
          object : RevealTouchListener.ActionCallbacks {
            override fun onClick() {
              if (this@RevealViewGroup.isRevealed) {
                changeState(false, true)
                callback.onRevealedChanged(false)
              } else {
                callback.onClick(this@RevealViewGroup)
              }
            }

            override fun onLongClick() {
              // The callback gets the toggled value before changeState flips isRevealed, so both
              // read the old state.
              callback.onRevealedChanged(!this@RevealViewGroup.isRevealed)
              changeState(!this@RevealViewGroup.isRevealed, true)
            }

            // Called on every move event, so only actual transitions reach the callback. For
            // example, a drag past maxRevealWidth reports true once.
            override fun onRevealedStateObtained(revealed: Boolean) {
              if (this@RevealViewGroup.isRevealed != revealed) {
                callback.onRevealedChanged(revealed)
                this@RevealViewGroup.isRevealed = revealed
              }
            }

            override fun isRevealed(): Boolean {
              return this@RevealViewGroup.isRevealed
            }
          })
    } else {
      touchListener!!.cleanUp()
    }
    childView.setOnTouchListener(touchListener)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    childView = getChildAt(0)
    revealView = getChildAt(1)
  }

  fun changeState(revealed: Boolean, animate: Boolean) {
    if (revealed == this.isRevealed) { // no state change
      return
    }
    val target = if (revealed) -maxRevealWidth else 0f
    this.isRevealed = revealed
    cancelAnimator()
    if (!animate) {
      updateState(childView, target)
    } else {
      val start = childView.translationX
      // end is the distance still to travel. With maxRevealWidth 200 and the child at -50, opening
      // gives target -200 and end -150, so halfway through the value is -125.
      val end = target - start
      animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 250
        addUpdateListener(ValueAnimator.AnimatorUpdateListener { animator ->
          val value = start + end * animator.animatedFraction
          updateState(childView, value)
        })
      }
      animator!!.start()
    }
  }

  override fun onViewTranslated(view: View, x: Float) {
    updateState(view, x)
  }

  override fun onSettleDown(view: View) {
    cancelAnimator()
    val start = view.translationX
    if (start == 0f) {
      return // already settled
    }
    animator = ValueAnimator.ofFloat(0f, 1f).apply {
      duration = 250
      addUpdateListener(ValueAnimator.AnimatorUpdateListener { animator ->
        val value = start - start * animator.animatedFraction
        updateState(view, value)
      })
    }
    animator!!.start()
  }

  /**
   * The listener uses this as the drag origin, so a drag on a revealed row continues from
   * -maxRevealWidth rather than from 0.
   */
  override fun currentRevealedX(): Float = if (this.isRevealed) -maxRevealWidth else 0f

  private fun updateState(view: View, translationX: Float) {
    view.translationX = translationX
    if (translationX == 0f) {
      revealView.visible(false)
    } else {
      // clip the revealed view to the part uncovered by the translated child
      val reveal = revealedView()
      reveal.visible(true)
      // Clip bounds are in the revealed view's own coordinates. With maxRevealWidth 200 and
      // translationX -80, dX is 120, so only x 120 to 200 (the rightmost 80 px) is drawn.
      val dX = (maxRevealWidth + translationX).toInt()
      rect.set(dX, 0, maxRevealWidth.toInt(), height)
      ViewCompat.setClipBounds(reveal, rect)
    }
  }

  override fun onDetachedFromWindow() {
    // Stops update callbacks from changing the translation after the view leaves the window.
    cancelAnimator()
    super.onDetachedFromWindow()
  }

  private fun cancelAnimator() {
    if (animator != null) {
      animator!!.cancel()
    }
  }

  interface Callback {
    fun onClick(group: RevealViewGroup)
    /**
     * Called only if state has changed.
     */
    fun onRevealedChanged(revealed: Boolean)
  }
}
