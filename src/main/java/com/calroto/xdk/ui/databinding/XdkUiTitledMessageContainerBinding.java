/*
 * Fills a titled message container from a MessageModel. It puts the model's title into a TextView
 * and sets that TextView to GONE when the title is empty, and VISIBLE otherwise. A divider view
 * and a ViewStub content slot are exposed for callers to fill. A model replacement, or a title
 * change notice, sets dirty bits: 0x1 for the model, 0x2 for the title and 0x4 for a full refresh.
 * executeBindings consumes those bits to update the title text and its visibility. It then runs
 * the pending bindings of the content slot's binding, once that slot has been inflated. bind
 * checks the root view's layout tag before building an instance.
 */
package com.calroto.xdk.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calroto.xdk.ui.R;

public class XdkUiTitledMessageContainerBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to binding slots: the divider goes to slot 2 and the content ViewStub to slot
     * 3. Slot 0 is the root container and slot 1 is the title.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.xdk_ui_titled_message_container_divider, 2);
        viewsWithIds.put(R.id.xdk_ui_titled_message_container_content_view, 3);
    }
    // views
    @NonNull
    private final com.calroto.xdk.ui.message.container.TitledMessageContainer titledMessageContainer;
    /**
     * Wraps the content ViewStub. getBinding returns null until the stub is inflated with a
     * data-bound layout.
     */
    @NonNull
    public final android.databinding.ViewStubProxy xdkUiTitledMessageContainerContentView;
    @NonNull
    public final android.view.View xdkUiTitledMessageContainerDivider;
    @NonNull
    public final android.widget.TextView xdkUiTitledMessageContainerTitle;
    // variables
    @Nullable
    private com.calroto.xdk.ui.message.model.MessageModel mMessageModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public XdkUiTitledMessageContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four slots: root, title, divider and content stub, matching the indices read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.titledMessageContainer = (com.calroto.xdk.ui.message.container.TitledMessageContainer) bindings[0];
        this.titledMessageContainer.setTag(null);
        this.xdkUiTitledMessageContainerContentView = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[3]);
        // Registers this binding as the proxy's containing binding.
        this.xdkUiTitledMessageContainerContentView.setContainingBinding(this);
        this.xdkUiTitledMessageContainerDivider = (android.view.View) bindings[2];
        this.xdkUiTitledMessageContainerTitle = (android.widget.TextView) bindings[1];
        this.xdkUiTitledMessageContainerTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask in executeBindings, so a full refresh rereads the
                // title and resets its visibility.
                mDirtyFlags = 0x4L;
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
        // 29 is the model variable's id and matches the id passed to notifyPropertyChanged. Other
        // ids return false.
        if (29 == variableId) {
            setMessageModel((com.calroto.xdk.ui.message.model.MessageModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessageModel(@Nullable com.calroto.xdk.ui.message.model.MessageModel MessageModel) {
        // Observer slot 0 follows the current model, so its title change notices reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, MessageModel);
        this.mMessageModel = MessageModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public com.calroto.xdk.ui.message.model.MessageModel getMessageModel() {
        return mMessageModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessageModel((com.calroto.xdk.ui.message.model.MessageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageModel(com.calroto.xdk.ui.message.model.MessageModel MessageModel, int fieldId) {
        // Field id 0 marks the whole model as changed. Id 56 marks only the title (bit 0x2). Any
        // other id returns false and does not trigger a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A snapshot-and-clear under the lock, so bits set during this pass survive for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageModelTitle = null;
        boolean messageModelTitleEmpty = false;
        com.calroto.xdk.ui.message.model.MessageModel messageModel = mMessageModel;
        int messageModelTitleEmptyViewGONEViewVISIBLE = 0;

        // Any of the model, title or full-refresh bits causes the title to be recomputed. All
        // three feed the same text and visibility pair.
        if ((dirtyFlags & 0x7L) != 0) {


                // A null model leaves the title null. TextUtils.isEmpty treats null as empty, so
                // the title view is set to GONE.
                if (messageModel != null) {
                    // read messageModel.title
                    messageModelTitle = messageModel.getTitle();
                }


                // read TextUtils.isEmpty(messageModel.title)
                messageModelTitleEmpty = android.text.TextUtils.isEmpty(messageModelTitle);
            // Writes 0x10 or 0x8 into the local copy only, to record which branch of the
            // GONE/VISIBLE choice was taken.
            if((dirtyFlags & 0x7L) != 0) {
                if(messageModelTitleEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(messageModel.title) ? View.GONE : View.VISIBLE
                messageModelTitleEmptyViewGONEViewVISIBLE = ((messageModelTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Text and visibility are always written together. For example, a title of "" gives
            // empty text with GONE, while "Hi" gives "Hi" with VISIBLE.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.xdkUiTitledMessageContainerTitle, messageModelTitle);
            this.xdkUiTitledMessageContainerTitle.setVisibility(messageModelTitleEmptyViewGONEViewVISIBLE);
        }
        
        // Runs on every pass, whatever the dirty bits, so the content slot's own pending changes
        // are flushed along with this binding's changes.
        if (xdkUiTitledMessageContainerContentView.getBinding() != null) {
            executeBindingsOn(xdkUiTitledMessageContainerContentView.getBinding());
        }
    }

    @NonNull
    public static XdkUiTitledMessageContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XdkUiTitledMessageContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (XdkUiTitledMessageContainerBinding)DataBindingUtil.<XdkUiTitledMessageContainerBinding>inflate(inflater, io.vina.R.layout.xdk_ui_titled_message_container, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static XdkUiTitledMessageContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XdkUiTitledMessageContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(io.vina.R.layout.xdk_ui_titled_message_container, null, false), bindingComponent);
    }
    @NonNull
    public static XdkUiTitledMessageContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XdkUiTitledMessageContainerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Builds an instance only for a view tagged with this layout. Any other tag throws, so
        // slots are never cast to the wrong types.
        if (!"layout/xdk_ui_titled_message_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XdkUiTitledMessageContainerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): MessageModel
        flag 1 (0x2L): MessageModel.title
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(messageModel.title) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): TextUtils.isEmpty(messageModel.title) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
