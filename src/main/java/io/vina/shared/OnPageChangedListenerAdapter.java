/*
 * Gives empty implementations of all three ViewPager page-change callbacks, so subclasses override
 * only the ones they need.
 */
package io.vina.shared;

import android.support.v4.view.ViewPager;

public abstract class OnPageChangedListenerAdapter implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
