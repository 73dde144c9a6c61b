// Stands in for com.theartofdev.edmodo.cropper.CropImageView (library android-image-cropper): shows
// an image with a crop window that the user moves (drag inside) and resizes (drag a corner), and
// crops the image to it.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * One View draws the fitted image and shades around a crop window that moves when dragged inside
 * and resizes only by its four corners; the library's cropper also lets each edge be dragged on
 * its own.
 */
public class CropImageView extends View {

    /**
     * Only ON exists in this stub; the library's enum also has OFF and ON_TOUCH.
     */
    public enum Guidelines {
        /** Rule-of-thirds lines always shown in the crop window. */
        ON
    }

    private static final int NONE = 0, MOVE = 1, LEFT_TOP = 2, RIGHT_TOP = 3, LEFT_BOTTOM = 4, RIGHT_BOTTOM = 5;

    private Bitmap bitmap;
    private Guidelines guidelines;
    private int aspectX;
    private int aspectY;

    // where the image is drawn and the crop window, both in view coordinates
    private final RectF image = new RectF();
    private final RectF window = new RectF();

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shade = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lines = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchSlop;

    private int mode = NONE;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        super(context);
        final float density = context.getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        shade.setColor(Color.argb(0x99, 0, 0, 0));
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * density);
        lines.setColor(Color.argb(0xAA, 0xFF, 0xFF, 0xFF));
        lines.setStrokeWidth(density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage();
        invalidate();
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    /**
     * Fixes the crop window to aspectX : aspectY; 0 for either leaves it free.
     */
    public void setAspectRatio(int aspectX, int aspectY) {
        // A zero or negative side just turns the fixed ratio off in this stub, whereas the library
        // throws IllegalArgumentException for a value not above zero.
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        layoutImage();
        invalidate();
    }

    /**
     * The part of the image under the crop window, or null before an image is shown.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null || image.isEmpty()) {
            return null;
        }
        final float scale = bitmap.getWidth() / image.width();
        final int x = clamp(Math.round((window.left - image.left) * scale), 0, bitmap.getWidth() - 1);
        final int y = clamp(Math.round((window.top - image.top) * scale), 0, bitmap.getHeight() - 1);
        final int width = clamp(Math.round(window.width() * scale), 1, bitmap.getWidth() - x);
        final int height = clamp(Math.round(window.height() * scale), 1, bitmap.getHeight() - y);
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    // Fits the image in the view and opens the crop window as large as the ratio allows.
    private void layoutImage() {
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        final int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || width <= 0 || height <= 0) {
            image.setEmpty();
            window.setEmpty();
            return;
        }
        final float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        final float w = bitmap.getWidth() * scale;
        final float h = bitmap.getHeight() * scale;
        final float left = getPaddingLeft() + (width - w) / 2f;
        final float top = getPaddingTop() + (height - h) / 2f;
        image.set(left, top, left + w, top + h);

        float ww = w;
        float wh = h;
        if (aspectX > 0 && aspectY > 0) {
            if (w / h > (float) aspectX / aspectY) {
                ww = h * aspectX / aspectY;
            } else {
                wh = w * aspectY / aspectX;
            }
        }
        window.set(image.centerX() - ww / 2f, image.centerY() - wh / 2f,
                image.centerX() + ww / 2f, image.centerY() + wh / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || image.isEmpty()) {
            return;
        }
        canvas.drawBitmap(bitmap, null, image, bitmapPaint);

        canvas.drawRect(image.left, image.top, image.right, window.top, shade);
        canvas.drawRect(image.left, window.bottom, image.right, image.bottom, shade);
        canvas.drawRect(image.left, window.top, window.left, window.bottom, shade);
        canvas.drawRect(window.right, window.top, image.right, window.bottom, shade);

        if (guidelines == Guidelines.ON) {
            for (int i = 1; i < 3; i++) {
                final float x = window.left + window.width() * i / 3f;
                final float y = window.top + window.height() * i / 3f;
                canvas.drawLine(x, window.top, x, window.bottom, lines);
                canvas.drawLine(window.left, y, window.right, y, lines);
            }
        }
        canvas.drawRect(window, border);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || image.isEmpty()) {
            return false;
        }
        final float x = event.getX();
        final float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = hit(x, y);
                lastX = x;
                lastY = y;
                if (mode != NONE && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return mode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    move(x - lastX, y - lastY);
                } else if (mode != NONE) {
                    resize(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int hit(float x, float y) {
        final boolean left = Math.abs(x - window.left) < touchSlop;
        final boolean right = Math.abs(x - window.right) < touchSlop;
        final boolean top = Math.abs(y - window.top) < touchSlop;
        final boolean bottom = Math.abs(y - window.bottom) < touchSlop;
        if (left && top) return LEFT_TOP;
        if (right && top) return RIGHT_TOP;
        if (left && bottom) return LEFT_BOTTOM;
        if (right && bottom) return RIGHT_BOTTOM;
        return window.contains(x, y) ? MOVE : NONE;
    }

    private void move(float dx, float dy) {
        dx = Math.max(image.left - window.left, Math.min(image.right - window.right, dx));
        dy = Math.max(image.top - window.top, Math.min(image.bottom - window.bottom, dy));
        window.offset(dx, dy);
    }

    // The corner follows the finger; the opposite corner stays. Within the image, no smaller than
    // two touch areas, and at the fixed ratio when there is one.
    private void resize(float x, float y) {
        final float anchorX = mode == LEFT_TOP || mode == LEFT_BOTTOM ? window.right : window.left;
        final float anchorY = mode == LEFT_TOP || mode == RIGHT_TOP ? window.bottom : window.top;
        final float dirX = mode == LEFT_TOP || mode == LEFT_BOTTOM ? -1f : 1f;
        final float dirY = mode == LEFT_TOP || mode == RIGHT_TOP ? -1f : 1f;
        final float maxW = dirX < 0 ? anchorX - image.left : image.right - anchorX;
        final float maxH = dirY < 0 ? anchorY - image.top : image.bottom - anchorY;
        final float min = 2 * touchSlop;

        float w = Math.max(min, Math.min(maxW, (x - anchorX) * dirX));
        float h = Math.max(min, Math.min(maxH, (y - anchorY) * dirY));
        if (aspectX > 0 && aspectY > 0) {
            final float ratio = (float) aspectX / aspectY;
            h = w / ratio;
            if (h > maxH) {
                h = maxH;
                w = h * ratio;
            }
        }
        final float left = dirX < 0 ? anchorX - w : anchorX;
        final float top = dirY < 0 ? anchorY - h : anchorY;
        window.set(left, top, left + w, top + h);
    }
}
