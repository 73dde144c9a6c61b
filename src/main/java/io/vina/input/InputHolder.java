/*
 * Contract for a host that shows InputDialogFragment instances and publishes their outcomes as an
 * RxJava Observable of Result values.
 */
package io.vina.input;

import android.support.annotation.NonNull;

import io.reactivex.Observable;

/**
 * Displays {@link InputDialogFragment} instances and streams their results.
 *
 * @see InputDialogFragment.InputCallbacks
 */
public interface InputHolder {
    void display(@NonNull InputDialogFragment dialog);

    /**
     * Stream of {@link Result}.
     */
    Observable<Result> observeInput();

    /**
     * Immutable outcome record holding the dialog identity it belongs to, whether it was
     * cancelled, and the entered text.
     */
    class Result {
        public final boolean cancelled;
        public final String identity;
        public final String input;

        public Result(boolean cancelled, String identity, String input) {
            this.cancelled = cancelled;
            this.identity = identity;
            this.input = input;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "cancelled=" + cancelled +
                    ", identity='" + identity + '\'' +
                    ", input='" + input + '\'' +
                    '}';
        }
    }
}
