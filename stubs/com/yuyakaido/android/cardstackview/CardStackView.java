// Stands in for CardStackView (com.yuyakaido.android.cardstackview.CardStackView, library not served
// here): shows the adapter's first cards stacked, the top one above; dragging the top card past a
// threshold, or swipe(), sends it out left or right and tells the listener.
package com.yuyakaido.android.cardstackview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps up to three full-size cards in a FrameLayout and sends the top one out only left or right;
 * the library also lets cards leave upward or downward through its Top and Bottom swipe
 * directions.
 */
public class CardStackView extends FrameLayout {

    /**
     * onCardReversed is never called in this stub, since it has no reverse(), which the library
     * offers to bring back the card swiped last.
     */
    public interface CardEventListener {
        void onCardDragging(float percentX, float percentY);

        void onCardSwiped(SwipeDirection direction);

        void onCardReversed();

        void onCardMovedToOrigin();

        void onCardClicked(int index);
    }

    private static final int VISIBLE_COUNT = 3;
    /** Share of the width that a drag must pass for the card to leave. */
    private static final float SWIPE_THRESHOLD = 0.3f;
    private static final float MAX_ROTATION = 20f;
    private static final long SETTLE_DURATION = 200L;

    /** The card views, top first; the top one is this view's last child. */
    private final List<CardContainerView> containers = new ArrayList<>();
    private final int touchSlop;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            topIndex = Math.min(topIndex, adapter.getCount());
            bindAll();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    private ArrayAdapter<?> adapter;
    private CardEventListener cardEventListener;
    /** Adapter position of the top card. */
    private int topIndex;
    private boolean animating;
    private boolean dragging;
    private float downX;
    private float downY;

    public CardStackView(Context context) {
        this(context, null);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardStackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        for (int i = 0; i < VISIBLE_COUNT; i++) {
            CardContainerView container = new CardContainerView(context);
            container.setVisibility(GONE);
            containers.add(0, container);
            addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setAdapter(ArrayAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        topIndex = 0;
        getTopView().moveToOrigin();
        bindAll();
    }

    public void setCardEventListener(CardEventListener listener) {
        cardEventListener = listener;
    }

    public CardContainerView getTopView() {
        return containers.get(0);
    }

    /** The last card of the stack; right after a swipe, the card that just left. */
    public CardContainerView getBottomView() {
        return containers.get(containers.size() - 1);
    }

    /** Plays the given animation on the top card, then takes the card off the stack. */
    public void swipe(final SwipeDirection direction, AnimatorSet animation) {
        if (animating || !hasTopCard()) {
            return;
        }
        animating = true;
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                finishSwipe(direction);
            }
        });
        animation.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (animating || !hasTopCard()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                dragging = Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop;
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (animating || !hasTopCard()) {
            return false;
        }
        CardContainerView top = getTopView();
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(dx, dy) <= touchSlop) {
                    return true;
                }
                dragging = true;
                float percentX = getWidth() == 0 ? 0f : dx / getWidth();
                float percentY = getHeight() == 0 ? 0f : dy / getHeight();
                top.setTranslationX(dx);
                top.setTranslationY(dy);
                top.setRotation(Math.max(-1f, Math.min(1f, percentX)) * MAX_ROTATION);
                if (cardEventListener != null) {
                    cardEventListener.onCardDragging(percentX, percentY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    if (cardEventListener != null) {
                        cardEventListener.onCardClicked(topIndex);
                    }
                } else if (Math.abs(dx) > getWidth() * SWIPE_THRESHOLD) {
                    swipe(dx > 0 ? SwipeDirection.Right : SwipeDirection.Left, flingOut(top, dx > 0));
                } else {
                    moveToOrigin(top);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    moveToOrigin(top);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private boolean hasTopCard() {
        return adapter != null && topIndex < adapter.getCount();
    }

    private AnimatorSet flingOut(CardContainerView top, boolean right) {
        float distance = (right ? 1 : -1) * getWidth() * 1.5f;
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofPropertyValuesHolder(top,
                PropertyValuesHolder.ofFloat("translationX", top.getTranslationX(), distance)));
        set.setDuration(SETTLE_DURATION);
        return set;
    }

    private void moveToOrigin(CardContainerView top) {
        animating = true;
        ObjectAnimator back = ObjectAnimator.ofPropertyValuesHolder(top,
                PropertyValuesHolder.ofFloat("translationX", 0f),
                PropertyValuesHolder.ofFloat("translationY", 0f),
                PropertyValuesHolder.ofFloat("rotation", 0f));
        back.setDuration(SETTLE_DURATION);
        back.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                animating = false;
                if (cardEventListener != null) {
                    cardEventListener.onCardMovedToOrigin();
                }
            }
        });
        back.start();
    }

    /**
     * The card that left goes to the bottom of the stack, still holding its content while the
     * listener hears of the swipe; it then takes the next card in line.
     */
    private void finishSwipe(SwipeDirection direction) {
        CardContainerView swiped = containers.remove(0);
        swiped.moveToOrigin();
        removeView(swiped);
        addView(swiped, 0);
        containers.add(swiped);
        topIndex++;
        animating = false;
        if (cardEventListener != null) {
            cardEventListener.onCardSwiped(direction);
        }
        bind(containers.size() - 1);
    }

    private void bindAll() {
        for (int i = 0; i < containers.size(); i++) {
            bind(i);
        }
    }

    private void bind(int depth) {
        CardContainerView container = containers.get(depth);
        int position = topIndex + depth;
        if (adapter != null && position < adapter.getCount()) {
            container.setContent(adapter.getView(position, null, container.getContentContainer()));
            container.setVisibility(VISIBLE);
        } else {
            container.setContent(null);
            container.setVisibility(GONE);
        }
    }
}
