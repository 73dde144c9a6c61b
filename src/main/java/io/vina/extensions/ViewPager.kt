/*
 * Turns ViewPager page-change callbacks into lambdas; every call adds a new listener and none are
 * removed. onSymmetricScroll maps the pager's scroll progress to the nearest page and a value that
 * is 0.5 while a page rests and falls to 0 at the halfway point between two pages.
 */
package io.vina.extensions

import android.support.v4.view.ViewPager

import io.vina.shared.OnPageChangedListenerAdapter

/**
 * Adds a [ViewPager.OnPageChangeListener] to the ViewPager
 *
 * @param l The callback that will run
 */
fun ViewPager.onPageChangeListener(l: (Int) -> Unit) {
    // Only the selected position is forwarded; the adapter base class supplies the other
    // callbacks.
    addOnPageChangeListener(object : OnPageChangedListenerAdapter() {
        override fun onPageSelected(position: Int) {
            l(position)
        }
    })
}

fun ViewPager.onPageScrolled(f: (position: Int, positionOffset: Float) -> Unit) {
    addOnPageChangeListener(object : OnPageChangedListenerAdapter() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // The pixel offset is dropped.
            f(position, positionOffset)
        }
    })
}

fun ViewPager.onSymmetricScroll(action: (position: Int, positionOffset: Float) -> Unit) {
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // From halfway on, the next page counts as the nearest one.
            val pos = if (positionOffset >= 0.5f) position + 1 else position
            var offset = if (positionOffset >= 0.5f) -(1 - positionOffset) else positionOffset
            offset += 0.5f
            // Together these give offset = |positionOffset - 0.5|: 0.2 gives 0.7, folded to 0.3,
            // and 0.8 gives -0.2 + 0.5 = 0.3.
            if (offset > 0.5) offset = 1f - offset
            action(pos, offset)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageSelected(position: Int) {
        }

    })
}
