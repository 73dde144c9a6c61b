/*
 * Checked failure from a validation step, carrying what to show: raw text, or a string resource id
 * with optional format arguments, or, through internal(), only a wrapped cause. None of these is
 * passed on as the exception message, so getMessage does not carry the text.
 */
package io.vina.inputvalidation;

import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

public class ValidationException extends Exception {
    /**
     * 0 when no resource was given; raw-text and internal instances always hold 0.
     */
    private final int mResId;
    private final Object[] mArgs;
    private final String mRawText;

    public static ValidationException text(@StringRes int resId) {
        return new ValidationException(null, resId, null);
    }

    public static ValidationException text(@StringRes int resId, Object... args) {
        return new ValidationException(null, resId, args);
    }

    public static ValidationException text(@Nullable String rawText) {
        return new ValidationException(rawText, 0, null);
    }

    public static ValidationException internal(Throwable cause) {
        return new ValidationException(cause);
    }

    private ValidationException(String rawText, @StringRes int resId, Object[] args) {
        mResId = resId;
        mArgs = args;
        mRawText = rawText;
    }

    private ValidationException(Throwable cause) {
        super(cause);
        mResId = 0;
        mArgs = null;
        mRawText = null;
    }

    @Nullable
    public String rawText() {
        return mRawText;
    }

    @StringRes
    public int resId() {
        return mResId;
    }

    @Nullable
    public Object[] args() {
        return mArgs;
    }

}
