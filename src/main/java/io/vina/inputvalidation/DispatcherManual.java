/*
 * Validates only when dispatch() is called, using the validator it was last attached to.
 */
package io.vina.inputvalidation;

public class DispatcherManual extends Validator.Dispatcher {
    private Validator mValidator;

    @Override
    public void attach(Validator validator) {
        mValidator = validator;
    }

    @Override
    public void detach(Validator validator) {
        mValidator = null;
    }

    public void dispatch() {
        // Does nothing before attach, after detach, or once the TextView has left its window.
        if (mValidator != null && mValidator.isAttached()) {
            onInputChanged(mValidator, mValidator.getTextView().getText());
        }
    }
}
