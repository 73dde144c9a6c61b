/*
 * Lays out three children, indexed TOP, BOTH, BOTTOM, over two stroked circles that overlap in the
 * middle, and reports clicks on a child with its Choice. The children come from XML or from a
 * QuizViewProvider. onMeasure computes the circle rects, mTop, mLeft and child sizes into fields
 * that onLayout and onDraw read. Everything except the view's own size is skipped unless there are
 * exactly three children.
 */
package io.vina.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * This is a container view with 3 children
 */
public class QuizView extends ViewGroup {

    public enum Choice {
        TOP, BOTTOM, BOTH
    }

    public interface QuizViewProvider {
        View provideView(@NonNull Choice choice, @NonNull ViewGroup parent);
    }

    public interface OnPickedListener {
        void onPicked(@NonNull View view, @NonNull Choice choice);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTopRect = new RectF();
    private final RectF mBottomRect = new RectF();
    private final RectF mDrawRect = new RectF();

    private QuizViewProvider mViewProvider;
    private OnPickedListener mOnPickedListener;

    private float mBothRatio = 0.67f;
    private int mTopCircleColor;
    private int mBottomCircleColor;

    /**
     * Top edge of the upper circle and of the first child; set with mLeft in onMeasure and read by
     * onLayout.
     */
    private int mTop;
    private int mLeft;

    public QuizView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    public QuizView(Context context) {
        this(context, null);
    }

    public QuizView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QuizView);

            try {
                mBothRatio = a.getFloat(R.styleable.QuizView_qv_bothRatio, 0.67f);
                mTopCircleColor = a.getColor(R.styleable.QuizView_qv_topCircleColor, Color.TRANSPARENT);
                mBottomCircleColor = a.getColor(R.styleable.QuizView_qv_bottomCircleColor, Color.TRANSPARENT);

                int strokeWidth = a.getDimensionPixelSize(R.styleable.QuizView_qv_circleStrokeWidth, -1);

                if (strokeWidth != -1) {
                    mPaint.setStrokeWidth(strokeWidth);
                }
            } finally {
                a.recycle();
            }
        }

        setWillNotDraw(false);

        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setTopCircleColor(@ColorInt int color) {
        mTopCircleColor = color;

        postInvalidate();
    }

    public void setBottomCircleColor(@ColorInt int color) {
        mBottomCircleColor = color;

        postInvalidate();
    }

    public void setOnPickedListener(OnPickedListener onPickedListener) {
        mOnPickedListener = onPickedListener;
    }

    /**
     * Replaces any existing children in index order 0 TOP, 1 BOTH, 2 BOTTOM, the order measuring,
     * layout and click mapping rely on; a null provider leaves the view empty.
     */
    public void setViewProvider(QuizViewProvider viewProvider) {
        mViewProvider = viewProvider;

        removeAllViews();

        if (mViewProvider != null) {
            addView(mViewProvider.provideView(Choice.TOP, this), 0);
            addView(mViewProvider.provideView(Choice.BOTH, this), 1);
            addView(mViewProvider.provideView(Choice.BOTTOM, this), 2);

            applyOnClickListeners();
        }
    }

    private void applyOnClickListeners() {
        if (getChildCount() == 3) {
            applyOnClickListener(0, Choice.TOP);
            applyOnClickListener(1, Choice.BOTH);
            applyOnClickListener(2, Choice.BOTTOM);
        }
    }

    private void applyOnClickListener(final int index, final Choice choice) {
        getChildAt(index).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setOnPickedListener may be called before
                // or after the children exist.
                if (mOnPickedListener != null) {
                    mOnPickedListener.onPicked(v, choice);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        applyOnClickListeners();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The rects stay empty until onMeasure has run with three children.
        if (getChildCount() == 3 && !mTopRect.isEmpty() && !mBottomRect.isEmpty()) {
            // The stroke is centered on the oval's outline, so insetting by half its width keeps
            // the whole stroke inside the rect.
            final float insets = mPaint.getStrokeWidth() / 2;
            int count = canvas.save();

            try {
                mPaint.setColor(mTopCircleColor);
                mDrawRect.set(mTopRect);
                mDrawRect.inset(insets, insets);
                canvas.drawOval(mDrawRect, mPaint);

                mPaint.setColor(mBottomCircleColor);
                mDrawRect.set(mBottomRect);
                mDrawRect.inset(insets, insets);
                canvas.drawOval(mDrawRect, mPaint);
            } finally {
                canvas.restoreToCount(count);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // Spec modes are ignored and the sizes taken as final, so a zero dimension fails fast.
        if (widthSpecSize == 0 || heightSpecSize == 0) {
            throw new RuntimeException("This view must have exact size set "
                    + "(direct dimension or `match_parent`)");
        }

        setMeasuredDimension(widthSpecSize, heightSpecSize);

        if (getChildCount() != 3) {
            return;
        }

        // Example, 600x1000 with ratio 0.67: bothHeight = (int)(335 + 0.5) = 335, centerHeight =
        // (1000 - 335) / 2 = 332, height = 667, so each circle's diameter is min(667, 600) = 600.
        final int bothHeight = (int) (heightSpecSize * mBothRatio / 2.0f + 0.5f);
        final int centerHeight = (heightSpecSize - bothHeight) / 2;
        final int height = bothHeight + centerHeight;
        final int width = Math.min(height, widthSpecSize);
        // Centers the square: width 600 is below 667, so y = 33 and x = 0; a wider view gets y = 0
        // and horizontal centering instead.
        final int y = widthSpecSize < height ? (height - widthSpecSize) / 2 : 0;
        final int x = widthSpecSize > height ? (widthSpecSize - height) / 2 : 0;

        mTop = y;
        mTopRect.set(x, y, x + width, y + width);
        // The lower circle mirrors the upper one: its top is at 1000 - 33 - 600 = 367, so the
        // circles overlap between y 367 and 633.
        mBottomRect.set(x, heightSpecSize - y - width, x + width, heightSpecSize - y);
        // For these rects mLeft is 51, and children are inset by it on both sides, giving width
        // 600 - 102 = 498.
        mLeft = leftIntersection(mTopRect, mBottomRect);

        int horizontalMeasureSpecs = MeasureSpec.makeMeasureSpec(
                widthSpecSize - 2 * mLeft, MeasureSpec.EXACTLY);

        int topMeasureSpecHeight = MeasureSpec.makeMeasureSpec(centerHeight, MeasureSpec.EXACTLY);
        // The middle child gets the rest: 1000 - 66 - 664 = 270, so the three heights fill the 934
        // pixels spanned by the circles.
        int centerMeasureSpecHeight = MeasureSpec.makeMeasureSpec(
                heightSpecSize - 2 * y - 2 * centerHeight, MeasureSpec.EXACTLY);
        int bottomMeasureSpecHeight = topMeasureSpecHeight;

        getChildAt(0).measure(horizontalMeasureSpecs, topMeasureSpecHeight);
        getChildAt(1).measure(horizontalMeasureSpecs, centerMeasureSpecHeight);
        getChildAt(2).measure(horizontalMeasureSpecs, bottomMeasureSpecHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();

        if (childCount == 3) {
            // Children stack from mTop in index order: in the example at 33, 365 and 635, ending
            // at 967.
            int top = mTop;

            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);

                child.layout(mLeft, top, mLeft + child.getMeasuredWidth(),
                        top + child.getMeasuredHeight());
                top += child.getMeasuredHeight();
            }
        }
    }

    // x of the left intersection point of the circles inscribed in two equally sized rects
    private static int leftIntersection(RectF rect1, RectF rect2) {
        double x1 = rect1.centerX();
        double y1 = rect1.centerY();
        double x2 = rect2.centerX();
        double y2 = rect2.centerY();
        double r1 = rect1.width() / 2.0;
        double centerDistance = Math.sqrt(Math.pow(x1 - x2, 2.0) + Math.pow(y1 - y2, 2.0));
        // a is the distance from the first center to the chord through both intersection points;
        // with equal radii it is half the center distance, 167 in the example.
        double a = centerDistance * centerDistance / (2 * centerDistance);
        // h is half that chord's length: sqrt(300² - 167²) ≈ 249.2.
        double h = Math.sqrt(r1 * r1 - a * a);

        // Steps a along the center line, then h perpendicular to it; for vertically stacked
        // circles this gives 300 - 249.2, rounded to 51.
        return (int) (x1 + (a * (x2 - x1) / centerDistance)
                - h * (y2 - y1) / centerDistance + 0.5);
    }
}
