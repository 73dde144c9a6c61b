/*
 * Validates after every text edit through a TextWatcher that is added on attach and removed on
 * detach, with optional debounce.
 */
package io.vina.inputvalidation;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Dispatcher implementation that invokes functions when {@link android.widget.TextView} text changes.
 *
 * @see Validator.Function
 * @see Validator.Dispatcher
 */
public class DispatcherTextChanged extends Validator.Dispatcher {
    /**
     * Holds the watcher from the latest attach so detach can remove that same instance.
     */
    private TextWatcher mTextWatcher;

    public DispatcherTextChanged() {
        super();
    }

    public DispatcherTextChanged(long debounceMillis) {
        super(debounceMillis);
    }

    @Override
    public void attach(final Validator validator) {
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the after-change callback is used; the Editable itself is passed on as the
                // input.
                onInputChanged(validator, s);
            }
        };

        validator.getTextView().addTextChangedListener(mTextWatcher);
    }

    @Override
    public void detach(Validator validator) {
        if (mTextWatcher != null) {
            validator.getTextView().removeTextChangedListener(mTextWatcher);
        }
    }
}
