// Stands in for the chat UI kit's binding adapters (com.calroto.xdk.ui.util.Bindings): the helpers
// that the kit's binding classes call.
package com.calroto.xdk.ui.util;

import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calroto.xdk.ui.message.image.cache.ImageCacheWrapper;
import com.calroto.xdk.ui.message.image.cache.ImageRequestParameters;

public final class Bindings {
    public static void visibleOrGone(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void imageResource(ImageView view, int resourceId) {
        view.setImageResource(resourceId);
    }

    public static void loadFrom(ImageView view, ImageRequestParameters parameters, ImageCacheWrapper imageCacheWrapper) {
        if (parameters != null && imageCacheWrapper != null) imageCacheWrapper.loadImage(parameters, view);
    }

    public static void setTypeface(TextView view, Typeface typeface) {
        view.setTypeface(typeface);
    }

    public static void setLayoutWidth(View view, float width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) width;
        view.setLayoutParams(params);
    }

    public static void setLayoutHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) height;
        view.setLayoutParams(params);
    }

    private static ViewGroup.MarginLayoutParams margins(View view) {
        return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    }

    public static void setLeftMargin(View view, float margin) {
        margins(view).leftMargin = (int) margin;
        view.requestLayout();
    }

    public static void setRightMargin(View view, float margin) {
        margins(view).rightMargin = (int) margin;
        view.requestLayout();
    }

    public static void setStartMargin(View view, float margin) {
        margins(view).setMarginStart((int) margin);
        view.requestLayout();
    }

    public static void setEndMargin(View view, float margin) {
        margins(view).setMarginEnd((int) margin);
        view.requestLayout();
    }

    public static void setVerticalBias(View view, float bias) {
        ((ConstraintLayout.LayoutParams) view.getLayoutParams()).verticalBias = bias;
        view.requestLayout();
    }
}
