/*
 * Blocks touch swiping on a ViewPager unless the mvp_swipeEnabled attribute is true; paging from
 * code still works.
 */
package io.vina.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A view pager whose touch swiping is disabled unless the swipeEnabled attribute is set
 */
public class ManualViewPager extends ViewPager {

    /**
     * Set only from XML; the one-argument constructor leaves it false, so such pagers never swipe.
     */
    private boolean mSwipeEnabled;

    public ManualViewPager(Context context) {
        super(context);
    }

    public ManualViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ManualViewPager);

            try {
                mSwipeEnabled = a.getBoolean(R.styleable.ManualViewPager_mvp_swipeEnabled, false);
            } finally {
                a.recycle();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, super is never called, so the pager neither intercepts its children's
        // touches nor scrolls in onTouchEvent.
        return mSwipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mSwipeEnabled && super.onTouchEvent(ev);
    }
}
