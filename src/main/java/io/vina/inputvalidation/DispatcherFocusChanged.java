/*
 * Validates the TextView's current text on every focus change, both gaining and losing focus, with
 * optional debounce.
 */
package io.vina.inputvalidation;

import android.view.View;
import android.widget.TextView;

/**
 * Dispatcher implementation that invokes functions when {@link android.widget.TextView} focus changes.
 *
 * @see Validator.Function
 * @see Validator.Dispatcher
 */
public class DispatcherFocusChanged extends Validator.Dispatcher {
    public DispatcherFocusChanged() {
        super();
    }

    public DispatcherFocusChanged(long debounceMillis) {
        super(debounceMillis);
    }

    @Override
    public void attach(final Validator validator) {
        final TextView textView = validator.getTextView();
        // setOnFocusChangeListener replaces any focus listener the view already had, and detach
        // leaves this one registered.
        textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onInputChanged(validator, textView.getText());
            }
        });
    }

    @Override
    public void detach(Validator validator) {
    }
}
