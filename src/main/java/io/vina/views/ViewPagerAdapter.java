/*
 * Builds ViewPager pages from plain views. Subclasses give the count and create each page in
 * onCreateView, which instantiateItem adds to the container and returns as the page key.
 * isViewFromObject then matches pages by identity, and destroyItem removes that same view.
 */
package io.vina.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewPagerAdapter extends PagerAdapter {
    private final Context mContext;
    private final LayoutInflater mInflater;

    protected ViewPagerAdapter(@NonNull Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public abstract int getCount();

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the view itself as the key.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View view = onCreateView(mInflater, container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only View keys are removed; any other object is ignored.
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    public abstract View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, int position);

    protected Context context() {
        return mContext;
    }
}
