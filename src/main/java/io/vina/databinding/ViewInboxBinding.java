/*
 * Holds references to the view_inbox layout's SwipeRefreshLayout root and its RecyclerView, and
 * stores an InboxViewModel. Nothing from the model is bound to the views. setViewModel only stores
 * the value, without touching dirtyFlags or requesting a rebind, and executeBindings only clears
 * the flags. Instances come from inflate or bind, both of which check the root's layout tag first.
 */
package io.vina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.vina.R;
import io.vina.screen.chat.inbox.InboxViewModel;

public class ViewInboxBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    public final RecyclerView inboxRecycler;
    @NonNull
    public final SwipeRefreshLayout inboxRefresh;
    @Nullable
    private InboxViewModel viewModel;
    private long dirtyFlags;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Only the recycler is found by id, into slot 1. The root fills slot 0.
        VIEWS_WITH_IDS.put(R.id.inbox_recycler, 1);
    }

    public ViewInboxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Two slots: 0 for the refresh layout root and 1 for the recycler. The casts below depend
        // on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS);
        this.inboxRecycler = (RecyclerView) bindings[1];
        this.inboxRefresh = (SwipeRefreshLayout) bindings[0];
        this.inboxRefresh.setTag((Object) null);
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
     * Id 59 is the only id accepted; any other id returns false. A value of another type throws
     * ClassCastException.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (59 == variableId) {
            this.setViewModel((InboxViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting or replacing the model marks nothing dirty and schedules no rebind, so the views are
     * unaffected by it.
     */
    public void setViewModel(@Nullable final InboxViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    public InboxViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * The snapshot is discarded. Zeroing the flags is the whole effect, and it makes
     * hasPendingBindings return false afterwards.
     */
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static ViewInboxBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewInboxBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ViewInboxBinding) DataBindingUtil.inflate(inflater, R.layout.view_inbox, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewInboxBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewInboxBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which checks the tag.
        return bind(inflater.inflate(R.layout.view_inbox, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ViewInboxBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException, including the tag it found, when the view is not the root of
     * view_inbox.
     */
    @NonNull
    public static ViewInboxBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if (!"layout/view_inbox_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewInboxBinding(bindingComponent, view);
    }

    /**
     * Returns false because no observed fields were registered with super.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
