/*
 * Full-screen dialog fragment that hosts a caller-supplied input view and reports a text result
 * back to its hosting activity. Builder packs an identity, an optional title and a Parcelable
 * InputConfigurator into the arguments Bundle, and the fragment reads all three back from there
 * whenever it needs them. onCreateDialog inflates the frame, asks the configurator for the content
 * view and its EditText, and wires the app bar. The apply button runs the configurator's input()
 * and either shows the InputException's message or reports onInputComplete and dismisses. Any
 * other dismissal reports onInputCancelled, except during recreation for a configuration change,
 * which onDestroyView records before onDismiss reads it.
 */
package io.vina.input;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import io.vina.R;
import io.vina.shared.TextWatcherAdapter;

public class InputDialogFragment extends DialogFragment {
    private static final String ARG_IDENTITY = "arg.Identity";
    private static final String ARG_INPUT_NAME = "arg.InputName";
    private static final String ARG_INPUT_CONFIGURATOR = "arg.InputConfigurator";

    /**
     * Set in onAttach from the hosting context; both the complete and the cancel callback go
     * through it.
     */
    private InputCallbacks mInputCallbacks;

    /**
     * Frame from the layout that receives the configurator's content view.
     */
    private ViewGroup mInputView;
    private TextView mErrorView;
    /**
     * The configurator's content view, handed back to input() in apply; stays null when no
     * configurator was given.
     */
    private View mContentView;
    /**
     * Captured in onDestroyView and read in onDismiss to suppress the cancel callback across
     * recreation.
     */
    private boolean mChangingConfigurations;

    /**
     * Set just before onInputComplete so the dismissal that apply triggers is not also reported as
     * a cancel.
     */
    private boolean mSuccess;

    /**
     * @param identity Request identity used to distinguish between concurrent user-input dialogs.
     * @return Builder instance.
     */
    public static Builder builder(@NonNull String identity) {
        return new Builder(identity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time rather than when the first result is reported.
        if (!(context instanceof InputCallbacks)) {
            throw new IllegalStateException("Holding context must implement `" + InputCallbacks.class.getName() +
                    "` in order to receive input callbacks");
        }
        mInputCallbacks = (InputCallbacks) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated without a parent because setContentView below puts the view into the dialog's
        // window.
        @SuppressLint("InflateParams")
        final View container = inflater.inflate(R.layout.dialog_input, null);

        mInputView = (ViewGroup) container.findViewById(R.id.dialog_input_content);
        mErrorView = (TextView) container.findViewById(R.id.dialog_input_error_text);

        // Null when the Builder was never given a configurator; then the dialog shows only the app
        // bar and apply reports a null input.
        final InputConfigurator inputConfigurator = inputConfigurator();

        if (inputConfigurator != null) {
            final View inputView = inputConfigurator.contentView(this, inflater, mInputView);
            mInputView.addView(inputView);
            mContentView = inputView;

            EditText editText = inputConfigurator.editText(inputView);
            if (editText != null) {
                // Any edit hides a visible error, so a message from a failed apply disappears as
                // soon as the user changes the text.
                editText.addTextChangedListener(new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        dismissError();
                    }
                });
            }
        }

        initAppBar(container);

        final Dialog dialog = new Dialog(context, R.style.InputDialogStyle);
        dialog.setContentView(container);

        // Make the dialog take all of the screen.
        Window window = dialog.getWindow();
        if (window != null) {
            // Resizes the window for the soft keyboard instead of covering the content, and asks
            // for the keyboard to be shown when the dialog gets focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The close button and other dismissals arrive here without mSuccess and so report a
        // cancel; a recreation for a configuration change does not.
        if (!mSuccess && !mChangingConfigurations) {
            cancel();
        }

        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        // The dialog's dismissal reaches onDismiss after the fragment is detached, so the
        // activity's configuration change is read here.
        mChangingConfigurations = getActivity() != null && getActivity().isChangingConfigurations();
        super.onDestroyView();
    }

    /**
     * Hide any existing error.
     */
    public void dismissError() {
        // Passing null takes the hide branch of displayInputError.
        displayInputError(mErrorView, null);
    }

    private void initAppBar(View container) {
        final View closeButton = container.findViewById(R.id.dialog_input_app_bar_close);
        final View applyButton = container.findViewById(R.id.dialog_input_app_bar_apply);
        final TextView nameView = (TextView) container.findViewById(R.id.dialog_input_app_bar_name);

        // Dismiss on close button click.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss lets a click that arrives after state was saved still close
                // the dialog instead of throwing.
                dismissAllowingStateLoss();
            }
        });

        // Validate and complete input on apply button click.
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply();
            }
        });

        nameView.setText(createInputName());
    }

    /**
     * Reports a cancel for this dialog's identity without dismissing it; onDismiss calls it for
     * unsuccessful dismissals.
     */
    public void cancel() {
        mInputCallbacks.onInputCancelled(identity());
    }

    /**
     * Called in order to validate and apply user-input and dismiss the dialog if possible.
     */
    public void apply() {
        String input = null;
        final InputConfigurator inputConfigurator = inputConfigurator();

        // Without a configurator or content view there is nothing to validate, so input stays null
        // and the dialog completes at once.
        if (inputConfigurator != null && mContentView != null) {
            // Validate user-input.
            try {
                input = inputConfigurator.input(this, mContentView);
            } catch (InputException error) {
                // The dialog stays open with the error shown; no callback fires and mSuccess stays
                // false.
                notifyInputError(error);
                return;
            }
        }

        mSuccess = true;
        mInputCallbacks.onInputComplete(identity(), input);

        dismissAllowingStateLoss();
    }

    /**
     * Show {@link InputConfigurator} {@link InputException}.
     *
     * @param error Error to display in input dialog.
     */
    private void notifyInputError(InputException error) {
        displayInputError(mErrorView, error.getMessage());
    }

    /**
     * Shows errorText by shifting the error view down by its own height over 250 ms, or hides it
     * by animating back to zero translation and then making it INVISIBLE.
     */
    private static void displayInputError(final TextView errorView, final CharSequence errorText) {
        // TextUtils.isEmpty treats null and the empty string alike, so dismissError's null lands
        // here.
        if (TextUtils.isEmpty(errorText)) {
            errorView.clearAnimation();
            errorView.animate()
                    .translationY(0)
                    .setDuration(250)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            errorView.setVisibility(View.INVISIBLE);
                        }
                    })
                    .start();
        } else {
            errorView.setText(errorText);
            errorView.setVisibility(View.VISIBLE);
            // A height of zero means the view has not been laid out since it became visible, so
            // the offset to animate to is not known yet.
            if (errorView.getHeight() == 0) {
                errorView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Returning false cancels this frame's draw until a measured height
                        // exists; once it does, the listener removes itself and re-enters with the
                        // same text, now taking the animate branch.
                        if (errorView.getHeight() != 0) {
                            errorView.getViewTreeObserver().removeOnPreDrawListener(this);
                            displayInputError(errorView, errorText);
                            return true;
                        }
                        return false;
                    }
                });
            } else {
                errorView.clearAnimation();
                errorView.animate()
                        .translationY(errorView.getHeight())
                        .setDuration(250)
                        .start();
            }
        }
    }

    private CharSequence createInputName() {
        SpannableStringBuilder inputName = new SpannableStringBuilder();

        // An empty or missing name falls back to the default string resource; for example "email"
        // becomes "EMAIL", underlined from 0 to 5.
        final String argInputName = inputName();
        if (TextUtils.isEmpty(argInputName)) {
            final String genericName = getResources().getString(R.string.dialog_input_def_name);
            inputName.append(genericName.toUpperCase());
        } else {
            inputName.append(argInputName.toUpperCase());
        }

        inputName.setSpan(new UnderlineSpan(), 0, inputName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return inputName;
    }

    /**
     * @return Identity passed via {@link Builder} when contstructing this {@link InputDialogFragment}.
     */
    public String identity() {
        // Relies on the arguments Bundle set by Builder.build, as do inputName and
        // inputConfigurator.
        return getArguments().getString(ARG_IDENTITY);
    }

    private String inputName() {
        return getArguments().getString(ARG_INPUT_NAME);
    }

    private InputConfigurator inputConfigurator() {
        return getArguments().getParcelable(ARG_INPUT_CONFIGURATOR);
    }

    /**
     * Only the identity is required; unset values go into the Bundle as null, which the fragment
     * treats as default name and no configurator.
     */
    public static class Builder {
        private final String identity;
        private String inputName;
        private Parcelable editTextConfigurator;

        public Builder(@NonNull String identity) {
            this.identity = identity;
        }

        public Builder inputName(@NonNull String inputName) {
            this.inputName = inputName;
            return this;
        }

        /**
         * The intersection bound lets the configurator be stored in the Bundle; the fragment reads
         * it back from the arguments, not from this reference.
         */
        public <T extends InputConfigurator & Parcelable> Builder inputConfigurator(@NonNull T inputConfigurator) {
            this.editTextConfigurator = inputConfigurator;
            return this;
        }

        public InputDialogFragment build() {
            final Bundle arguments = new Bundle();
            arguments.putString(ARG_IDENTITY, identity);
            arguments.putString(ARG_INPUT_NAME, inputName);
            arguments.putParcelable(ARG_INPUT_CONFIGURATOR, editTextConfigurator);

            final InputDialogFragment fragment = new InputDialogFragment();
            fragment.setArguments(arguments);

            return fragment;
        }
    }

    /**
     * Implemented by the hosting activity; identity tells concurrent dialogs apart, and input is
     * null when no configurator was set, otherwise whatever the configurator's input() returned.
     */
    public interface InputCallbacks {
        void onInputComplete(@NonNull String identity, String input);

        void onInputCancelled(@NonNull String identity);
    }

    /**
     * Supplies the dialog's body and turns it into the result string; implementations must also be
     * Parcelable to pass through Builder.inputConfigurator.
     */
    public interface InputConfigurator {
        /**
         * Register your {@link EditText} widget.
         *
         * @param dialogFragment Dialog that {@link EditText} will be attached to.
         * @param inflater       Inflater, if you need to load views from XML.
         * @param container      Dialog's content {@link ViewGroup}.
         * @return Content {@link View} you desire to be displayed in the dialog.
         */
        @NonNull
        View contentView(@NonNull InputDialogFragment dialogFragment, @NonNull LayoutInflater inflater,
                         @NonNull ViewGroup container);

        /**
         * @param contentView {@link View} you created in {@link #contentView(InputDialogFragment, LayoutInflater, ViewGroup)}.
         * @return {@link EditText} created in {@link #contentView(InputDialogFragment, LayoutInflater, ViewGroup)} or null.
         */
        @Nullable
        EditText editText(View contentView);

        /**
         * Called in order to validate and retrieve user-input.
         *
         * @param dialogFragment Dialog that {@link EditText} is attached to.
         * @param content        Content {@link View} you have created in {@link #contentView(InputDialogFragment, LayoutInflater, ViewGroup)}.
         * @return Success value.
         * @throws InputException Failure value.
         */
        String input(@NonNull InputDialogFragment dialogFragment, @NonNull View content) throws InputException;
    }
}
