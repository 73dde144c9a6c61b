/*
 * Holds references to the view_quiz_list layout's FrameLayout root, its loader FrameLayout, a
 * RecyclerListView and a Toolbar, and stores a QuizListViewModel. Nothing is bound from the model
 * to the views. setViewModel only assigns the field, and executeBindings only resets dirtyFlags.
 * The ids and the layout resource come from two different R classes, so the qualification on each
 * reference decides which resource is used. Instances come from inflate or bind, which check the
 * root's layout tag.
 */
package io.vina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calroto.xdk.ui.R;

import io.vina.base.RecyclerListView;
import io.vina.screen.quizz.list.QuizListViewModel;

public class ViewQuizListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Private, so the root is reached by callers through getRoot rather than this field.
     */
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final FrameLayout quizListLoader;
    @NonNull
    public final RecyclerListView recycler;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    private QuizListViewModel viewModel;
    private long dirtyFlags;

    static {
        // No included sub-layouts.
        INCLUDES = null;
        // Slots 1 to 3 are found by id; slot 0, the root, is not in this map.
        VIEWS_WITH_IDS = new SparseIntArray();
        // The recycler and loader ids come from io.vina.R; the toolbar id comes from the imported
        // com.calroto.xdk.ui.R. Changing that import changes which toolbar id is looked up.
        VIEWS_WITH_IDS.put(io.vina.R.id.recycler, 1);
        VIEWS_WITH_IDS.put(io.vina.R.id.quizListLoader, 2);
        VIEWS_WITH_IDS.put(R.id.toolbar, 3);
    }

    public ViewQuizListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Four slots: 0 root, 1 recycler, 2 loader, 3 toolbar. Each cast below must match the view
        // at its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS);
        this.root = (FrameLayout) bindings[0];
        // Only the root's tag is cleared; the three id-mapped views keep theirs.
        this.root.setTag((Object) null);
        this.quizListLoader = (FrameLayout) bindings[2];
        this.recycler = (RecyclerListView) bindings[1];
        this.toolbar = (Toolbar) bindings[3];
        this.setRootTag(root);
        // Starts a pass that does nothing but clear the flags.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Id 59 is the only id accepted; any other id returns false. A value that is not a
     * QuizListViewModel throws ClassCastException.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (59 == variableId) {
            this.setViewModel((QuizListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only assigns the field, without marking anything dirty or requesting a rebind.
     */
    public void setViewModel(@Nullable final QuizListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    public QuizListViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * The snapshot is discarded, and clearing the flags is the only effect.
     */
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static ViewQuizListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewQuizListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The layout is qualified with io.vina.R because the unqualified R here refers to
        // com.calroto.xdk.ui.R.
        return (ViewQuizListBinding) DataBindingUtil.inflate(inflater, io.vina.R.layout.view_quiz_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewQuizListBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewQuizListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag.
        return bind(inflater.inflate(io.vina.R.layout.view_quiz_list, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ViewQuizListBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException, with the tag it found, unless the view is the root of
     * view_quiz_list.
     */
    @NonNull
    public static ViewQuizListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if (!"layout/view_quiz_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewQuizListBinding(bindingComponent, view);
    }

    /**
     * Always false; no observed fields were registered with super.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
