/*
 * Draws a gradient background behind a FrameLayout's children. The background is a full-width
 * triangle pointing down, filled start to end from top to bottom, flanked by two bottom-corner
 * triangles filled with the reversed gradient. Colors come from the shvg_ attributes or from
 * initialize(). onSizeChanged rebuilds the three paths and both shaders for the new size, and
 * onDraw paints them once the paths exist. The gradients span the view's height, so they depend on
 * size as well as colors.
 */
package io.vina.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SettingsHeaderViewGroup extends FrameLayout {

    private int mStartColor;
    private int mEndColor;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mReversePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Path mPath;
    private Path mLeftPath;
    private Path mRightPath;

    public SettingsHeaderViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SettingsHeaderViewGroup(Context context) {
        this(context, null);
    }

    public SettingsHeaderViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * With no attributes, initialize is not called here, so the ViewGroup default of skipping
     * onDraw stays until initialize is called in code.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingsHeaderViewGroup);

            try {
                int startColor = a.getColor(R.styleable.SettingsHeaderViewGroup_shvg_gradientStartColor, Color.TRANSPARENT);
                int endColor = a.getColor(R.styleable.SettingsHeaderViewGroup_shvg_gradientEndColor, Color.TRANSPARENT);

                initialize(startColor, endColor);
            } finally {
                a.recycle();
            }
        }
    }

    public void initialize(@ColorInt int startColor, @ColorInt int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;

        // Before the first layout the height is 0, so shaders are left to onSizeChanged; after
        // that, new colors take effect at the current height.
        if (getHeight() > 0) {
            mPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), mStartColor, mEndColor, Shader.TileMode.CLAMP));
            mReversePaint.setShader(new LinearGradient(0, 0, 0, getHeight(), mEndColor, mStartColor, Shader.TileMode.CLAMP));
        }

        setWillNotDraw(false);
        postInvalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mPath = new PathBuilder()
                .moveTo(0f, 0f)
                .lineTo(w, 0f)
                .lineTo(w / 2f, h)
                .lineTo(0f, 0f)
                .build();

        // Left corner triangle, e.g. for 1000x200: from (0, 10) down to (0, 200) and across to
        // (475, 200), stopping short of the center apex at (500, 200); the right one mirrors it.
        mLeftPath = new PathBuilder()
                .moveTo(0f, h * 0.05f)
                .lineTo(0f, h)
                .lineTo(w / 2f - w / 2f * 0.05f, h)
                .lineTo(0f, h * 0.05f)
                .build();

        mRightPath = new PathBuilder()
                .moveTo(w, h * 0.05f)
                .lineTo(w, h)
                .lineTo(w / 2f + w / 2f * 0.05f, h)
                .lineTo(w, h * 0.05f)
                .build();

        // The colors are read here, and again by initialize() once the view has a size.
        // Both gradients run top to bottom, and the reverse one
        // swaps the ends.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, h, mStartColor, mEndColor, Shader.TileMode.CLAMP);
        LinearGradient reverseLinearGradient = new LinearGradient(0, 0, 0, h, mEndColor, mStartColor, Shader.TileMode.CLAMP);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(linearGradient);
        mReversePaint.setStyle(Paint.Style.FILL);
        mReversePaint.setShader(reverseLinearGradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // mPath is null until onSizeChanged has built the paths.
        if (mPath == null || mPath.isEmpty()) {
            return;
        }

        int count = canvas.save();

        try {
            canvas.drawPath(mPath, mPaint);
            // Both corners share the reversed paint, so at any height their color mirrors the
            // center triangle's.
            canvas.drawPath(mLeftPath, mReversePaint);
            canvas.drawPath(mRightPath, mReversePaint);
        } finally {
            canvas.restoreToCount(count);
        }
    }

    /**
     * Fluent wrapper around one Path; build closes the contour and returns that same Path, so each
     * builder serves a single path.
     */
    private static class PathBuilder {

        private final Path mPath = new Path();

        PathBuilder moveTo(float x, float y) {
            mPath.moveTo(x, y);
            return this;
        }

        PathBuilder lineTo(float x, float y) {
            mPath.lineTo(x, y);
            return this;
        }

        Path build() {
            mPath.close();
            return mPath;
        }
    }
}
