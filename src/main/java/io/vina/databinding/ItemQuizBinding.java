/*
 * Maps an inflated item_quiz tree onto typed fields and stores one quiz variable. The static
 * inflate and bind methods create or validate the tree, and the constructor reads views from the
 * mapBindings slots. invalidateAll sets mDirtyFlags under the instance lock, and executeBindings
 * resets it. setVariable accepts variable id 38, hands it to setQuiz, and getQuiz returns it.
 */
package io.vina.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.vina.screen.quizz.list.QuizStarter;

/**
 * Holds the views of layout item_quiz, one quiz of the quiz list. The list fills them by id; the
 * quiz variable is only stored.
 */
public class ItemQuizBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The background takes slot 1 and the title slot 2. Slot 0 is the root FrameLayout.
        sViewsWithIds.put(io.vina.R.id.quiz_background, 1);
        sViewsWithIds.put(io.vina.R.id.quiz_title, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView quizBackground;
    @NonNull
    public final android.widget.TextView quizTitle;
    // variables
    @Nullable
    private QuizStarter mQuiz;

    /**
     * -1 is nonzero, so the binding counts as pending before the constructor's invalidateAll sets
     * 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemQuizBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 3 spans the root and the two views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the layout tag that bind checked, so a repeated direct bind on this root throws.
        this.mboundView0.setTag(null);
        this.quizBackground = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.quizTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value leaves hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 38. The cast throws for an object that is not a QuizStarter, null is
        // stored as is, and any other id yields false.
        if (38 == variableId) {
            setQuiz((QuizStarter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuiz(@Nullable QuizStarter Quiz) {
        // Nothing in the layout reads it, so storing it marks nothing dirty.
        this.mQuiz = Quiz;
    }
    @Nullable
    public QuizStarter getQuiz() {
        return mQuiz;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Super was told of zero observed fields, so change notices never lead to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock so no work is reported pending. The views are
        // left untouched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemQuizBinding)DataBindingUtil.<ItemQuizBinding>inflate(inflater, io.vina.R.layout.item_quiz, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemQuizBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout parameters are not applied until it is
        // added to one.
        return bind(inflater.inflate(io.vina.R.layout.item_quiz, null, false), bindingComponent);
    }
    @NonNull
    public static ItemQuizBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemQuizBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        Object tagObj = view.getTag();
        // Throws RuntimeException unless the root carries exactly the tag layout/item_quiz_0. A
        // null tag fails as well.
        if (!"layout/item_quiz_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new ItemQuizBinding(bindingComponent, view);
    }
}
