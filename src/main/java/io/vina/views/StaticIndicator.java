/*
 * Draws a horizontal row of circles, one filled and the rest outlined, with count, selection,
 * color, stroke width and maximum diameter read from XML attributes or set through setCount and
 * setSelectedIndicator. Each setter stores its value and requests a redraw. onDraw recomputes
 * circle size and spacing from the current view size on every pass. Measuring fails unless the
 * layout gives a nonzero width and height.
 */
package io.vina.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class StaticIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRectF = new RectF();

    private int mIndicatorsCount;
    private int mSelectedIndicator;
    private int mMaxDiameter;

    public StaticIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    public StaticIndicator(Context context) {
        this(context, null);
    }

    public StaticIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Without attributes the count stays 0, so nothing is drawn until setCount is called.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StaticIndicator);
            try {
                // A width of -1 means the attribute is absent, and the paint keeps its default
                // stroke width.
                final int borderWidth = a.getDimensionPixelSize(R.styleable.StaticIndicator_si_borderWidth, -1);
                if (borderWidth > -1) {
                    mPaint.setStrokeWidth(borderWidth);
                }
                mPaint.setColor(a.getColor(R.styleable.StaticIndicator_si_color, 0));
                mIndicatorsCount = a.getInteger(R.styleable.StaticIndicator_si_count, 0);
                // The -1 default keeps onDraw from drawing anything until a valid index is set.
                mSelectedIndicator = a.getInteger(R.styleable.StaticIndicator_si_selected, -1);
                // The -1 default means onDraw puts no cap on the circle diameter.
                mMaxDiameter = a.getDimensionPixelSize(R.styleable.StaticIndicator_si_maxDiameter, -1);
            } finally {
                a.recycle();
            }
        }

        // Lets the framework call onDraw for this view.
        setWillNotDraw(false);
    }

    /**
     * Set number of the indicators.
     */
    public void setCount(int count) {
        mIndicatorsCount = count;
        // postInvalidate lets the setters be called from a non-UI thread.
        postInvalidate();
    }

    /**
     * Set selection.
     */
    public void setSelectedIndicator(int index) {
        mSelectedIndicator = index;

        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Skips drawing when there are no indicators or the selection is outside 0 to count - 1.
        if (mIndicatorsCount == 0 || mSelectedIndicator < 0 || mSelectedIndicator >= mIndicatorsCount) {
            return;
        }

        final int canvasWidth = getWidth();
        final int canvasHeight = getHeight();

        // The stroke straddles the oval edge, so twice its width is taken off each circle to keep
        // the outline inside its slot.
        final float borderWidth = mPaint.getStrokeWidth() * 2;
        // Example: width 100, height 20, 4 indicators and stroke 2 give borderWidth 4, and min(25,
        // 20) - 4 rounds to a diameter of 16.
        int diameter = (int) (Math.min(canvasWidth / mIndicatorsCount, canvasHeight) - borderWidth + 0.5f);
        if (mMaxDiameter > -1) {
            diameter = Math.min(diameter, (int) (mMaxDiameter - borderWidth + 0.5f));
        }
        // Spreads the leftover width over the gaps between circles; with the example values, (100
        // - 64 - 16) / 3 rounds to 7.
        final int margin = (int) ((canvasWidth - (mIndicatorsCount * diameter) - mIndicatorsCount * borderWidth) / (mIndicatorsCount - 1) + 0.5f);

        mRectF.set(
                0,
                0,
                diameter,
                diameter
        );

        // Centers the row vertically; in the example (20 - 16) / 2 gives 2.
        final int top = (canvasHeight - diameter) / 2;
        final int saveCount = canvas.save();
        try {
            if (top > 0) {
                canvas.translate(0, top);
            }

            for (int i = 0; i < mIndicatorsCount; ++i) {
                if (i == mSelectedIndicator) {
                    mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                } else {
                    mPaint.setStyle(Paint.Style.STROKE);
                }

                // Translations add up: the first shifts by half a border, and each later one steps
                // a full slot of diameter, margin and border past the previous circle.
                canvas.translate(i == 0 ? borderWidth / 2 : diameter + margin + borderWidth, 0);
                canvas.drawOval(mRectF, mPaint);
            }
        } finally {
            // Undoes the added translations so later drawing on this canvas is unaffected.
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // make sure we got the right width and height
        if (getMeasuredWidth() == 0 ||
                getMeasuredHeight() == 0) {
            // The size split in onDraw needs a real width and height, so a zero measured dimension
            // is rejected here.
            throw new RuntimeException("Must have exact width & height");
        }
    }
}
