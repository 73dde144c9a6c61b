/*
 * Keeps a conversation layout's message list in step with a MessageItemsListViewModel. It holds
 * the list and compose bar views found in the inflated layout, records what changed as bits in
 * mDirtyFlags, and on rebind copies the adapter, initial-load state and identity formatter from
 * the model into the list. Setting the model registers it for change callbacks, and onFieldChange
 * maps each changed property id to its own bit. executeBindings takes and clears those bits under
 * the lock, reads only the properties whose bits are set, and pushes them to the list; the compose
 * bar receives no bound values here.
 */
package com.calroto.xdk.ui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class XdkUiConversationViewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final com.calroto.xdk.ui.composebar.ComposeBar composeBar;
    @NonNull
    public final com.calroto.xdk.ui.message.MessageItemsListView messagesList;
    /**
     * Read and written only while holding this object's lock. It starts with every bit set, and
     * the constructor's invalidateAll replaces that with 0x10. The bits are 0x1 for a replaced
     * model, 0x2 for the adapter, 0x4 for the initial-load state, 0x8 for the identity formatter
     * and 0x10 for a full refresh.
     */
    private long mDirtyFlags = -1L;

    public XdkUiConversationViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View[] roots) {
        super(bindingComponent, roots[0], 1);
        // Collects two tagged views from the roots: index 0 is the message list and index 1 the
        // compose bar, which the casts below rely on.
        final Object[] bindings = mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds);
        this.composeBar = (com.calroto.xdk.ui.composebar.ComposeBar) bindings[1];
        // Clears the tag the layout used to locate this view.
        this.composeBar.setTag(null);
        this.messagesList = (com.calroto.xdk.ui.message.MessageItemsListView) bindings[0];
        this.messagesList.setTag(null);
        setRootTag(roots);
        // Queues a first pass so the list is given values even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask tested in executeBindings, so the next pass pushes
                // all three values.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a field change that has not yet
            // been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 59 is handled; any other id returns false and leaves the binding unchanged.
        if (59 == variableId) {
            setViewModel((com.calroto.xdk.ui.message.MessageItemsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.calroto.xdk.ui.message.MessageItemsListViewModel ViewModel) {
        // Registers the new model in slot 0, so its property callbacks arrive at onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in all three masks, so swapping the model refreshes the adapter, load
            // state and formatter together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Nullable
    public com.calroto.xdk.ui.message.MessageItemsListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.calroto.xdk.ui.message.MessageItemsListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.calroto.xdk.ui.message.MessageItemsListViewModel ViewModel, int fieldId) {
        // Field id 0 marks every property as changed, so it is treated like a new model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unknown field ids return false and schedule nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the list receives when the model is null: no adapter, not loaded
        // and no formatter.
        boolean viewModelInitialLoadComplete = false;
        com.calroto.xdk.ui.identity.IdentityFormatter viewModelIdentityFormatter = null;
        com.calroto.xdk.ui.message.MessageItemsListViewModel viewModel = mViewModel;
        com.calroto.xdk.ui.message.adapter.MessageModelAdapter viewModelAdapter = null;

        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                    // read viewModel.identityFormatter
                    viewModelIdentityFormatter = viewModel.getIdentityFormatter();
                }
                if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                    // read viewModel.initialLoadComplete
                    viewModelInitialLoadComplete = viewModel.isInitialLoadComplete();
                }
                if ((dirtyFlags & 0x13L) != 0 && viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
        }
        // Each setter runs only when its own bit, the model bit or the full-refresh bit is set.
        if ((dirtyFlags & 0x13L) != 0) {
            this.messagesList.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.messagesList.setInitialLoadComplete(viewModelInitialLoadComplete);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.messagesList.setIdentityFormatter(viewModelIdentityFormatter);
        }
    }
    @NonNull
    public static com.calroto.xdk.ui.databinding.XdkUiConversationViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.calroto.xdk.ui.databinding.XdkUiConversationViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the conversation layout and builds this binding from its root
        // views.
        return android.databinding.DataBindingUtil.<XdkUiConversationViewBinding>inflate(inflater, com.calroto.xdk.ui.R.layout.xdk_ui_conversation_view, root, attachToRoot, bindingComponent);
    }
    @Nullable
    private com.calroto.xdk.ui.message.MessageItemsListViewModel mViewModel;
}
