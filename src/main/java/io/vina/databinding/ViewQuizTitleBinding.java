/*
 * Wraps the view_quiz_title layout, whose root is one ImageView, in a binding object that stores a
 * QuizTitleViewModel reference. No observable is registered and no value is pushed into the view,
 * so a binding pass only clears the dirty flags.
 */
package io.vina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.vina.R;
import io.vina.screen.quizzes.title.QuizTitleViewModel;

public class ViewQuizTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ImageView mboundView0;
    @Nullable
    private QuizTitleViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public ViewQuizTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable slots, so no field change can reach onFieldChange.
        super(bindingComponent, root, 0);
        // Only the root ImageView is mapped, at index 0.
        this.mboundView0 = (ImageView) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewQuizTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewQuizTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ViewQuizTitleBinding) DataBindingUtil.inflate(inflater, R.layout.view_quiz_title, root, attachToRoot, component);
    }

    @NonNull
    public static ViewQuizTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewQuizTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.view_quiz_title, null, false), component);
    }

    @NonNull
    public static ViewQuizTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewQuizTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A view without this layout's tag makes bind throw instead of returning a binding.
        if ("layout/view_quiz_title_0".equals(view.getTag())) {
            return new ViewQuizTitleBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag set; it keeps hasPendingBindings true until executeBindings
            // runs.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0)
                return true;
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (59 == variableId) {
            setViewModel((QuizTitleViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setViewModel(@Nullable QuizTitleViewModel viewModel) {
        // Only stores the reference: no dirty bit, notification or rebind follows, and no view
        // reads it.
        this.mViewModel = viewModel;
    }

    @Nullable
    public QuizTitleViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable is ever registered.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so a pass consists only of clearing the flags.
            this.mDirtyFlags = 0;
        }
    }
}
