// Stands in for com.appyvet.rangebar.RangeBar (library material-range-bar): a bar of ticks from
// tickStart to tickEnd, tickInterval apart, with two thumbs that the user drags to pick a range.
// The layout sets tickStart, tickEnd and tickInterval (attributes read by name; defaults 0, 100, 1).
package com.appyvet.rangebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }

    private float tickStart = 0f;
    private float tickEnd = 100f;
    private float tickInterval = 1f;

    private int leftIndex;
    private int rightIndex;
    private OnRangeBarChangeListener listener;

    private final float density;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // -1 none, 0 left, 1 right
    private int dragging = -1;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0, count = attrs.getAttributeCount(); i < count; i++) {
                final String name = attrs.getAttributeName(i);
                if ("tickStart".equals(name)) {
                    // This stub matches attributes by bare name, in any namespace, and an
                    // unparsable value keeps the default. material-range-bar reads them as styled
                    // attributes.
                    tickStart = floatAttribute(attrs, i, tickStart);
                } else if ("tickEnd".equals(name)) {
                    tickEnd = floatAttribute(attrs, i, tickEnd);
                } else if ("tickInterval".equals(name)) {
                    tickInterval = floatAttribute(attrs, i, tickInterval);
                }
            }
        }
        // This stub throws on bad ticks. material-range-bar instead logs that the tick count is
        // invalid and keeps its defaults.
        if (tickInterval <= 0f || tickEnd < tickStart) {
            throw new IllegalArgumentException("Bad ticks: " + tickStart + ".." + tickEnd + " by " + tickInterval);
        }
        rightIndex = tickCount() - 1;

        density = context.getResources().getDisplayMetrics().density;
        final TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        final int accent = array.getColor(0, Color.DKGRAY);
        array.recycle();
        barPaint.setColor(Color.LTGRAY);
        barPaint.setStrokeWidth(2 * density);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setColor(accent);
        rangePaint.setStrokeWidth(4 * density);
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(accent);
    }

    private static float floatAttribute(AttributeSet attrs, int index, float fallback) {
        try {
            return Float.parseFloat(attrs.getAttributeValue(index));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the thumbs to the ticks of these values; values off the bar or left above right are
     * refused.
     */
    public void setRangePinsByValue(float leftPinValue, float rightPinValue) {
        final int left = indexOf(leftPinValue);
        final int right = indexOf(rightPinValue);
        if (left < 0 || right >= tickCount() || left > right) {
            throw new IllegalArgumentException("Pins out of range: " + leftPinValue + ", " + rightPinValue);
        }
        setIndices(left, right);
    }

    public String getLeftPinValue() {
        return valueText(leftIndex);
    }

    public String getRightPinValue() {
        return valueText(rightIndex);
    }

    private int tickCount() {
        return (int) ((tickEnd - tickStart) / tickInterval) + 1;
    }

    private int indexOf(float value) {
        return Math.round((value - tickStart) / tickInterval);
    }

    private String valueText(int index) {
        final float value = tickStart + index * tickInterval;
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    private void setIndices(int left, int right) {
        if (left == leftIndex && right == rightIndex) {
            return;
        }
        leftIndex = left;
        rightIndex = right;
        invalidate();
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex, getLeftPinValue(), getRightPinValue());
        }
    }

    private float thumbRadius() {
        return 10 * density;
    }

    private float barLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    private float xOf(int index) {
        final int last = tickCount() - 1;
        return last == 0 ? barLeft() : barLeft() + (barRight() - barLeft()) * index / last;
    }

    private int indexAt(float x) {
        final int last = tickCount() - 1;
        final float width = barRight() - barLeft();
        if (width <= 0f || last == 0) {
            return 0;
        }
        final int index = Math.round((x - barLeft()) / width * last);
        return Math.max(0, Math.min(last, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int wanted = (int) (3 * thumbRadius()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(
                getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    /**
     * This stub draws only the bar, the chosen span and two plain circles. material-range-bar also
     * draws the tick marks and pins labelled with their values.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        final float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        final float left = xOf(leftIndex);
        final float right = xOf(rightIndex);
        canvas.drawLine(barLeft(), y, barRight(), y, barPaint);
        canvas.drawLine(left, y, right, y, rangePaint);
        canvas.drawCircle(left, y, thumbRadius(), thumbPaint);
        canvas.drawCircle(right, y, thumbRadius(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                final float toLeft = Math.abs(event.getX() - xOf(leftIndex));
                final float toRight = Math.abs(event.getX() - xOf(rightIndex));
                // On equal distance the side the touch lies on decides, so joined thumbs can part.
                if (toLeft < toRight || (toLeft == toRight && event.getX() < xOf(leftIndex))) {
                    dragging = 0;
                } else {
                    dragging = 1;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveTo(event.getX());
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragging >= 0) {
                    moveTo(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging >= 0) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        moveTo(event.getX());
                        performClick();
                    }
                    dragging = -1;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        final int index = indexAt(x);
        if (dragging == 0) {
            setIndices(Math.min(index, rightIndex), rightIndex);
        } else if (dragging == 1) {
            setIndices(leftIndex, Math.max(index, leftIndex));
        }
    }
}
