/*
 * Tints an ImageView's image by multiplying it with one color. The color comes from the iv_color
 * attribute during construction or from setColor later. It is kept in mColor for getColor, and a
 * transparent value removes the filter instead of applying one.
 */
package io.vina.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.widget.ImageView;

public class IconView extends ImageView {

    private int mColor;

    public IconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconView);

            try {
                int color = a.getColor(R.styleable.IconView_iv_color, Color.TRANSPARENT);

                setColor(color);
            } finally {
                a.recycle();
            }
        }
    }

    public void setColor(@ColorInt int color) {
        mColor = color;

        // Transparent, which is also the attribute's default, means no tint, so the image keeps
        // its own colors.
        if (mColor == Color.TRANSPARENT) {
            setColorFilter(null);
        } else {
            setColorFilter(new PorterDuffColorFilter(mColor, PorterDuff.Mode.MULTIPLY));
        }
    }

    @ColorInt
    public int getColor() {
        return mColor;
    }
}
