/*
 * Builds a chain of steps over a TextView's text and pushes each result to subscribers. map and
 * validate append steps, and only before the first subscribe; get runs the input through the steps
 * in order. subscribe files success and failure actions under a Dispatcher and attaches that
 * dispatcher the first time it is seen. A dispatcher reacts to its trigger by running the chain
 * and fanning the value or the ValidationException out to its subscriptions. When the TextView
 * leaves its window, the validator is marked detached, every dispatcher is detached, and further
 * building or subscribing throws.
 */
package io.vina.inputvalidation;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Validates and transforms the text of a {@link TextView} through a chain of functions and
 * dispatches the results to subscribers.
 */
public class Validator<T> {
    private final TextView mTextView;
    /**
     * Each step receives the previous step's output.
     */
    private final List<Function> mFunctions;
    /**
     * Keyed by dispatcher instance; the first appearance of a key is what triggers its attach
     * call.
     */
    private final Map<Dispatcher, List<Subscription>> mSubscriptionsMap;

    private boolean mSubscriptionInitialized;
    /**
     * Set once the TextView leaves its window and never cleared.
     */
    private boolean mDetached;

    public static <T extends TextView> Validator<CharSequence> create(@NonNull T textView) {
        return new Validator<>(textView);
    }

    private Validator(TextView textView) {
        mTextView = textView;
        mFunctions = new ArrayList<>(3);
        mSubscriptionsMap = new HashMap<>(3);
    }

    /**
     * Returns this same instance retyped to OUT; the cast is unchecked, so the chain's types are
     * only as sound as the functions passed in.
     */
    public <OUT> Validator<OUT> map(Function<T, OUT> function) {
        checkDetached();
        checkHasSubscribers();
        //noinspection unchecked
        mFunctions.add(function);
        return (Validator<OUT>) this;
    }

    public Validator<T> validate(Validate<T> function) {
        checkDetached();
        checkHasSubscribers();
        mFunctions.add(function);
        return this;
    }

    public T get() throws ValidationException {
        return get(mTextView.getText());
    }

    /**
     * Example: with steps trim then parse-int, " 42 " becomes "42" and then 42; with no steps the
     * input itself is returned. A ValidationException passes through unchanged, while any other
     * throwable, such as a ClassCastException from a step given a type it does not expect, is
     * wrapped by ValidationException.internal.
     */
    public T get(CharSequence input) throws ValidationException {
        Object result = input;
        for (Validator.Function validation : mFunctions) {
            try {
                result = validation.validate(result);
            } catch (ValidationException verror) {
                throw verror;
            } catch (Throwable cause) {
                throw ValidationException.internal(cause);
            }
        }

        //noinspection unchecked
        return (T) result;
    }

    public boolean isValid() {
        return isValid(mTextView.getText());
    }

    /**
     * Any failure, wrapped internal errors included, gives false.
     */
    public boolean isValid(CharSequence input) {
        try {
            get(input);
            return true;
        } catch (ValidationException error) {
            return false;
        }
    }

    public boolean isAttached() {
        return !mDetached;
    }

    public TextView getTextView() {
        return mTextView;
    }

    public Validator<T> subscribe(@NonNull Dispatcher mode, @NonNull Action<T> onSuccess) {
        return subscribe(mode, onSuccess, null);
    }

    public Validator<T> subscribe(@NonNull Dispatcher mode, @Nullable Action<T> onSuccess,
                                  @Nullable Action<ValidationException> onFail) {
        checkDetached();

        boolean added = true;

        List<Subscription> subscriptions = mSubscriptionsMap.get(mode);
        if (subscriptions == null) {
            added = false;
            subscriptions = new ArrayList<>(1);
            mSubscriptionsMap.put(mode, subscriptions);
        }

        subscriptions.add(new Subscription(onSuccess, onFail));

        // Attach comes after the subscription is stored, so a dispatcher that fires during attach
        // already finds it through forDispatcher.
        if (!added) {
            mode.attach(this);
        }

        // Installs the detach listener on the first subscribe only, guarded by
        // mSubscriptionInitialized.
        initGlobalSubscription();

        return this;
    }

    /**
     * Lookup that Dispatcher uses to reach the subscriptions filed under itself.
     */
    List<Subscription> forDispatcher(Dispatcher mode) {
        return mSubscriptionsMap.get(mode);
    }

    private void checkDetached() {
        if (mDetached) {
            throw new IllegalStateException("TextView is no longer attached to window");
        }
    }

    private void checkHasSubscribers() {
        if (mSubscriptionsMap.size() > 0) {
            throw new IllegalStateException("Cannot modify `stream` after adding at least one result subscription");
        }
    }

    private void initGlobalSubscription() {
        if (!mSubscriptionInitialized) {
            // Detach subscriptons from mode if mTextView becomes detached from window
            mTextView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Marking first makes debounced runs still queued see isAttached as false and
                    // skip.
                    mDetached = true;
                    for (Dispatcher dispatcher : mSubscriptionsMap.keySet()) {
                        dispatcher.detach(Validator.this);
                    }
                }
            });

            mSubscriptionInitialized = true;
        }
    }

    /**
     * Modes are used to:
     * - Dispatch input state to subscribers.
     * - Capture input state from the TextView.
     */
    public abstract static class Dispatcher {
        private final long mDebounceMillis;
        /**
         * Created only when debouncing, on the constructing thread's Looper, so a debouncing
         * dispatcher has to be built on a thread that has one.
         */
        private final Handler mHandler;

        public Dispatcher() {
            this(0L);
        }

        public Dispatcher(long debounceMillis) {
            mDebounceMillis = debounceMillis;
            if (mDebounceMillis > 0) {
                mHandler = new Handler();
            } else {
                mHandler = null;
            }
        }

        protected void onInputChanged(final Validator validator, final CharSequence input) {
            if (mHandler == null) {
                onInputChangedInternal(validator, input);
            } else {
                // Clears every pending run before posting, so only the last input inside the
                // window is validated; with 300 ms, changes at 0, 100 and 200 ms give one run at
                // 500 ms using the 200 ms input.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (validator.isAttached()) {
                            onInputChangedInternal(validator, input);
                        }
                    }
                }, mDebounceMillis);
            }
        }

        /**
         * Runs the chain once and sends the value to every success action, or the exception to
         * every error action, of this dispatcher's subscriptions; null actions are skipped.
         */
        private void onInputChangedInternal(Validator validator, CharSequence input) {
            try {
                Object value = validator.get(input);
                for (Subscription subscription : (List<Subscription>) validator.forDispatcher(Dispatcher.this)) {
                    //noinspection unchecked
                    if (subscription.success != null) subscription.success.apply(value);
                }
            } catch (ValidationException exception) {
                for (Subscription subscription : (List<Subscription>) validator.forDispatcher(Dispatcher.this)) {
                    if (subscription.error != null) subscription.error.apply(exception);
                }
            }
        }

        public abstract void attach(Validator validator);

        public abstract void detach(Validator validator);
    }

    private static class Subscription<T> {
        final Action<T> success;
        final Action<ValidationException> error;

        public Subscription(@Nullable Action<T> success, @Nullable Action<ValidationException> error) {
            this.success = success;
            this.error = error;
        }
    }

    /**
     * Throwing ValidationException rejects the input and stops the remaining steps.
     */
    public interface Function<IN, OUT> {
        OUT validate(IN input) throws ValidationException;
    }

    /**
     * Validation step whose output has the same type as its input.
     */
    public interface Validate<T> extends Function<T, T> {
    }

    public interface Action<T> {
        void apply(T input);
    }
}
