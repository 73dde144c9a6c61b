/*
 * Binds the view_quiz_result layout to a QuizResultViewModel. The factories build the object from
 * a correctly tagged root, and the constructor maps seven views and schedules a full rebind.
 * executeBindings writes the result's image, name and description and the quiz's result header
 * into the views. The view model's result and quiz observables are registered as slots 0 and 1,
 * and their changes, or a new view model, set dirty bits that limit the next pass to the affected
 * views. The exit and share buttons are only located by id and receive no bound values.
 */
package io.vina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.vina.R;
import io.vina.model.Quiz;
import io.vina.model.QuizResult;
import io.vina.screen.quizzes.result.QuizResultViewModel;

import me.grantland.widget.AutofitTextView;

import studio.welvador.lib.extensions.BindingAdaptersKt;

public class ViewQuizResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView exitButton;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final Button shareButton;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final AutofitTextView textView8;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private QuizResultViewModel mViewModel;
    /**
     * All bits are set until the constructor's invalidateAll sets the flags to 8.
     */
    private long mDirtyFlags = -1L;

    static {
        // These views are found by resource id instead of binding tags; they land in array slots 5
        // and 6 and get no data.
        sViewsWithIds.put(R.id.exitButton, 5);
        sViewsWithIds.put(R.id.shareButton, 6);
    }

    public ViewQuizResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observable slots: 0 for the result, 1 for the quiz.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // The two id-mapped buttons keep their tags, unlike the bound views below, whose tags are
        // cleared once they are mapped.
        this.exitButton = (ImageView) bindings[5];
        this.imageView2 = (ImageView) bindings[3];
        this.imageView2.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareButton = (Button) bindings[6];
        this.textView3 = (TextView) bindings[1];
        this.textView3.setTag(null);
        this.textView4 = (TextView) bindings[2];
        this.textView4.setTag(null);
        this.textView8 = (AutofitTextView) bindings[4];
        this.textView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewQuizResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewQuizResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ViewQuizResultBinding) DataBindingUtil.inflate(inflater, R.layout.view_quiz_result, root, attachToRoot, component);
    }

    @NonNull
    public static ViewQuizResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewQuizResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.view_quiz_result, null, false), component);
    }

    @NonNull
    public static ViewQuizResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewQuizResultBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any view without this layout's tag, including an untagged one, makes bind throw.
        if ("layout/view_quiz_result_0".equals(view.getTag())) {
            return new ViewQuizResultBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone suffices because masks 13 and 14 both contain it.
            this.mDirtyFlags = 8L;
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
        // Id 59 is the only handled variable; a value of another type fails the cast with
        // ClassCastException.
        if (59 == variableId) {
            setViewModel((QuizResultViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setViewModel(@Nullable QuizResultViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 lies in both masks, so a new view model refreshes all four bound views and
            // re-registers both observables.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Nullable
    public QuizResultViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelResult((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelQuiz((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelResult(ObservableField<QuizResult> viewModelResult, int fieldId) {
        // Only fieldId 0 marks the result dirty; other ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelQuiz(ObservableField<Quiz> viewModelQuiz, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    // Dirty bits: 1 result, 2 quiz, 4 view model, 8 full rebind.
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during this pass set new bits for
            // a later pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        QuizResultViewModel viewModel = this.mViewModel;
        // Starts as null because the quiz branch below assigns it only when a Quiz is present,
        // while every path assigns the three result strings.
        String quizResultHeader = null;
        String resultDescription;
        String resultImageUrl;
        String resultName;
        // 15 covers all four bits; with none set, no view is written.
        if ((15 & j) != 0) {
            // 13 = 1 | 4 | 8: the result is reread only for a result change, a new view model or a
            // full rebind.
            if ((13 & j) != 0) {
                ObservableField<QuizResult> viewModelResult;
                if (viewModel != null) {
                    viewModelResult = viewModel.getResult();
                } else {
                    viewModelResult = null;
                }
                // Ties slot 0 to the current result observable so its later changes reach
                // onFieldChange; null removes the old registration.
                updateRegistration(0, viewModelResult);
                QuizResult viewModelResultGet;
                if (viewModelResult != null) {
                    viewModelResultGet = viewModelResult.get();
                } else {
                    viewModelResultGet = null;
                }
                if (viewModelResultGet != null) {
                    resultImageUrl = viewModelResultGet.getImageUrl();
                    resultName = viewModelResultGet.getName();
                    resultDescription = viewModelResultGet.getResultDescription();
                } else {
                    resultDescription = null;
                    resultImageUrl = null;
                    resultName = null;
                }
            } else {
                resultDescription = null;
                resultImageUrl = null;
                resultName = null;
            }
            // 14 = 2 | 4 | 8: quiz, view model or full rebind; a result change alone leaves
            // textView3 untouched.
            if ((14 & j) != 0) {
                ObservableField<Quiz> viewModelQuiz;
                if (viewModel != null) {
                    viewModelQuiz = viewModel.getQuiz();
                } else {
                    viewModelQuiz = null;
                }
                updateRegistration(1, viewModelQuiz);
                Quiz viewModelQuizGet;
                if (viewModelQuiz != null) {
                    viewModelQuizGet = viewModelQuiz.get();
                } else {
                    viewModelQuizGet = null;
                }
                if (viewModelQuizGet != null) {
                    quizResultHeader = viewModelQuizGet.getResultHeader();
                }
            }
        } else {
            resultDescription = null;
            resultImageUrl = null;
            resultName = null;
        }
        if ((13 & j) != 0) {
            // With no result, the three values are null and each setter below receives null.
            BindingAdaptersKt.setImageFromUrl(this.imageView2, resultImageUrl);
            TextViewBindingAdapter.setText(this.textView4, resultName);
            TextViewBindingAdapter.setText(this.textView8, resultDescription);
        }
        if ((14 & j) != 0) {
            TextViewBindingAdapter.setText(this.textView3, quizResultHeader);
        }
    }
}
