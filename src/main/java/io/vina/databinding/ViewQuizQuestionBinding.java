/*
 * Binds the view_quiz_question layout to a QuizQuestionViewModel. The static inflate and bind
 * factories build the object from a view tagged for this layout. The constructor maps nine views
 * and schedules a full rebind, and executeBindings copies the question text, its colour, four
 * answer image URLs and two number strings into those views. The view model's question, question
 * number and quiz observables are registered as slots 0, 1 and 2. A change in any of them, or a
 * new view model, sets a dirty bit, and the next executeBindings pass recomputes only the outputs
 * whose bits are set. Dirty flags are read and written under the object's lock.
 */
package io.vina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.vina.R;
import io.vina.model.Quiz;
import io.vina.model.QuizAnswer;
import io.vina.model.QuizQuestion;
import io.vina.screen.quizzes.question.QuizQuestionViewModel;

import java.util.List;

import studio.welvador.lib.extensions.BindingAdaptersKt;

public class ViewQuizQuestionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final View background;
    @NonNull
    public final ImageView imageView11;
    @NonNull
    public final ImageView imageView13;
    @NonNull
    public final ImageView imageView14;
    @NonNull
    public final ImageView imageView15;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private QuizQuestionViewModel mViewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-rebind bit 16.
     */
    private long mDirtyFlags = -1L;

    public ViewQuizQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable slots, matching the localFieldIds 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Collects the layout's tagged views into a 9-entry array; the index decides which widget
        // each field holds, for example slot 2 is the image that shows answer 0.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.background = (View) bindings[1];
        this.background.setTag(null);
        this.imageView11 = (ImageView) bindings[3];
        this.imageView11.setTag(null);
        this.imageView13 = (ImageView) bindings[4];
        this.imageView13.setTag(null);
        this.imageView14 = (ImageView) bindings[5];
        this.imageView14.setTag(null);
        this.imageView15 = (ImageView) bindings[2];
        this.imageView15.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView5 = (TextView) bindings[6];
        this.textView5.setTag(null);
        this.textView6 = (TextView) bindings[7];
        this.textView6.setTag(null);
        this.textView7 = (TextView) bindings[8];
        this.textView7.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view even before a view model is
        // set; with no view model the views receive nulls.
        invalidateAll();
    }

    @NonNull
    public static ViewQuizQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewQuizQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ViewQuizQuestionBinding) DataBindingUtil.inflate(inflater, R.layout.view_quiz_question, root, attachToRoot, component);
    }

    @NonNull
    public static ViewQuizQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewQuizQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so no container supplies layout params, and then checks the
        // root's tag through bind.
        return bind(inflater.inflate(R.layout.view_quiz_question, null, false), component);
    }

    @NonNull
    public static ViewQuizQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewQuizQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root view carrying this layout's tag is accepted; any other view, including an
        // untagged one, makes bind throw.
        if ("layout/view_quiz_question_0".equals(view.getTag())) {
            return new ViewQuizQuestionBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: bit 16 alone is enough because every mask in
            // executeBindings includes it.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, that is between a change and the next
            // executeBindings pass.
            if (this.mDirtyFlags != 0)
                return true;
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Only variable id 59 is handled; a value that is not a QuizQuestionViewModel fails the
        // cast with ClassCastException, and any other id returns false.
        if (59 == variableId) {
            setViewModel((QuizQuestionViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setViewModel(@Nullable QuizQuestionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in masks 25 and 30, so a new view model refreshes every bound view and
            // re-registers all three observables on the next pass.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Nullable
    public QuizQuestionViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 question, 1 question number, 2
        // quiz.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelQuestion((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelQuestionNumber((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelQuiz((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelQuestion(ObservableField<QuizQuestion> viewModelQuestion, int fieldId) {
        // Only a whole-value notification with fieldId 0 counts; other ids return false and leave
        // the flags alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelQuestionNumber(ObservableInt viewModelQuestionNumber, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelQuiz(ObservableField<Quiz> viewModelQuiz, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    // Dirty bits: 1 question, 2 question number, 4 quiz, 8 view model, 16 full rebind.
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes that arrive mid-pass set fresh bits
            // and cause another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        QuizQuestionViewModel viewModel = this.mViewModel;
        String viewModelQuestionText;
        String questionNumberText;
        String viewModelQuestionColor;
        String answer1ImageUrl;
        String answer3ImageUrl;
        String answer2ImageUrl;
        String answer0ImageUrl;
        String progressText;
        // 31 covers all five bits; if none is set, every output stays null and no view is touched
        // below.
        if ((31 & j) != 0) {
            // 25 = 1 | 8 | 16: question data is reread only when the question observable, the view
            // model or a full rebind is dirty.
            if ((25 & j) != 0) {
                ObservableField<QuizQuestion> viewModelQuestion;
                if (viewModel != null) {
                    viewModelQuestion = viewModel.getQuestion();
                } else {
                    viewModelQuestion = null;
                }
                // Registering slot 0 routes later question changes back through onFieldChange;
                // passing null when there is no view model drops any earlier registration.
                updateRegistration(0, viewModelQuestion);
                QuizQuestion viewModelQuestionGet;
                if (viewModelQuestion != null) {
                    viewModelQuestionGet = viewModelQuestion.get();
                } else {
                    viewModelQuestionGet = null;
                }
                List<QuizAnswer> quizQuestionAnswers;
                if (viewModelQuestionGet != null) {
                    quizQuestionAnswers = viewModelQuestionGet.getAnswers();
                    viewModelQuestionText = viewModelQuestionGet.getText();
                    viewModelQuestionColor = viewModelQuestionGet.getColor();
                } else {
                    viewModelQuestionColor = null;
                    quizQuestionAnswers = null;
                    viewModelQuestionText = null;
                }
                QuizAnswer answer1;
                QuizAnswer answer3;
                QuizAnswer answer2;
                QuizAnswer answer0;
                if (quizQuestionAnswers != null) {
                    // getFromList returns null for an index past the list's end, so a question
                    // with two answers leaves answers 2 and 3 null, and their images get a null
                    // URL.
                    answer1 = getFromList(quizQuestionAnswers, 1);
                    answer3 = getFromList(quizQuestionAnswers, 3);
                    answer0 = getFromList(quizQuestionAnswers, 0);
                    answer2 = getFromList(quizQuestionAnswers, 2);
                } else {
                    answer1 = null;
                    answer3 = null;
                    answer2 = null;
                    answer0 = null;
                }
                answer1ImageUrl = answer1 != null ? answer1.getImageUrl() : null;
                answer3ImageUrl = answer3 != null ? answer3.getImageUrl() : null;
                answer0ImageUrl = answer0 != null ? answer0.getImageUrl() : null;
                answer2ImageUrl = answer2 != null ? answer2.getImageUrl() : null;
            } else {
                viewModelQuestionColor = null;
                answer1ImageUrl = null;
                answer3ImageUrl = null;
                answer2ImageUrl = null;
                answer0ImageUrl = null;
                viewModelQuestionText = null;
            }
            // 30 = 2 | 4 | 8 | 16: unlike the question-number text, the progress text also reacts
            // to a quiz change (bit 4), because it needs the question count.
            if ((30 & j) != 0) {
                ObservableInt viewModelQuestionNumber;
                ObservableField<Quiz> viewModelQuiz;
                if (viewModel != null) {
                    viewModelQuestionNumber = viewModel.getQuestionNumber();
                    viewModelQuiz = viewModel.getQuiz();
                } else {
                    viewModelQuestionNumber = null;
                    viewModelQuiz = null;
                }
                updateRegistration(1, viewModelQuestionNumber);
                updateRegistration(2, viewModelQuiz);
                int viewModelQuestionNumberGet = viewModelQuestionNumber != null ? viewModelQuestionNumber.get() : 0;
                Quiz viewModelQuizGet;
                if (viewModelQuiz != null) {
                    viewModelQuizGet = viewModelQuiz.get();
                } else {
                    viewModelQuizGet = null;
                }
                // The stored number is zero-based and the view shows it plus one; with no view
                // model it reads 0, shown as 1.
                int displayedQuestionNumber = viewModelQuestionNumberGet + 1;
                List<QuizQuestion> viewModelQuizQuestions;
                if (viewModelQuizGet != null) {
                    viewModelQuizQuestions = viewModelQuizGet.getQuestions();
                } else {
                    viewModelQuizQuestions = null;
                }
                // 26 = 2 | 8 | 16 lacks bit 4, so a quiz change alone does not rebuild this
                // string, which depends only on the number.
                questionNumberText = (26 & j) != 0
                        ? this.textView6.getResources().getString(R.string.question_number_format, Integer.valueOf(displayedQuestionNumber))
                        : null;
                int questionCount = viewModelQuizQuestions != null ? viewModelQuizQuestions.size() : 0;
                // Example: question number 2 in a quiz of 5 questions passes 3 and 5 to
                // nOfMFormat; a missing quiz or question list gives a count of 0.
                progressText = this.textView5.getResources().getString(R.string.nOfMFormat, Integer.valueOf(displayedQuestionNumber), Integer.valueOf(questionCount));
            } else {
                questionNumberText = null;
                progressText = null;
            }
        } else {
            viewModelQuestionText = null;
            questionNumberText = null;
            viewModelQuestionColor = null;
            answer1ImageUrl = null;
            answer3ImageUrl = null;
            answer2ImageUrl = null;
            answer0ImageUrl = null;
            progressText = null;
        }
        if ((25 & j) != 0) {
            BindingAdaptersKt.setBackgroundColor(this.background, viewModelQuestionColor);
            // The image views are not in answer order: answer 1 goes to imageView11, 2 to
            // imageView13, 3 to imageView14 and 0 to imageView15.
            BindingAdaptersKt.setGifImageSource(this.imageView11, answer1ImageUrl);
            BindingAdaptersKt.setGifImageSource(this.imageView13, answer2ImageUrl);
            BindingAdaptersKt.setGifImageSource(this.imageView14, answer3ImageUrl);
            BindingAdaptersKt.setGifImageSource(this.imageView15, answer0ImageUrl);
            TextViewBindingAdapter.setText(this.textView7, viewModelQuestionText);
        }
        if ((30 & j) != 0) {
            TextViewBindingAdapter.setText(this.textView5, progressText);
        }
        // Applied under its own mask, so a quiz-only change updates textView5 but leaves textView6
        // as it was.
        if ((26 & j) != 0) {
            TextViewBindingAdapter.setText(this.textView6, questionNumberText);
        }
    }
}
