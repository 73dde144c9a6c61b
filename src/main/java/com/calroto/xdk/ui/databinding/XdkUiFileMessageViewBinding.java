/*
 * Binds a file message view to a FileMessageModel. The layout's single tagged view is captured,
 * the model's icon drawable is pushed into it through Bindings.imageResource, and the model itself
 * is handed to the view. Setting the model registers it for change callbacks, and onFieldChange
 * turns property changes into bits in mDirtyFlags. executeBindings takes and clears those bits
 * under the lock before updating the view. The static inflate and bind methods create the binding,
 * and bind first checks that the root view's tag matches this layout.
 */
package com.calroto.xdk.ui.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.vina.R;

public class XdkUiFileMessageViewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final com.calroto.xdk.ui.message.file.FileMessageView fileIcon;
    /**
     * Read and written only while holding this object's lock. It starts with all bits set, and
     * invalidateAll then leaves only 0x4. The bits are 0x1 for a replaced model, 0x2 for a changed
     * icon drawable and 0x4 for a full refresh.
     */
    private long mDirtyFlags = -1L;

    public XdkUiFileMessageViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 1);
        // Expects one tagged view, the file icon at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.fileIcon = (com.calroto.xdk.ui.message.file.FileMessageView) bindings[0];
        this.fileIcon.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the icon is set even when no model is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks in executeBindings, so a full refresh sets the icon and
                // the model.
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
        // Accepts only variable id 29; other ids return false.
        if (29 == variableId) {
            setMessageModel((com.calroto.xdk.ui.message.file.FileMessageModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessageModel(@Nullable com.calroto.xdk.ui.message.file.FileMessageModel MessageModel) {
        // Registration in slot 0 routes the model's property changes to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, MessageModel);
        this.mMessageModel = MessageModel;
        synchronized(this) {
            // Bit 0x1 is in both masks, so a new model refreshes the icon and is passed to the
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public com.calroto.xdk.ui.message.file.FileMessageModel getMessageModel() {
        return mMessageModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessageModel((com.calroto.xdk.ui.message.file.FileMessageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageModel(com.calroto.xdk.ui.message.file.FileMessageModel MessageModel, int fieldId) {
        // Field id 0 marks every property as changed and is treated like a new model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other field ids return false and trigger no pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock keeps changes made during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Zero is what imageResource receives when the model is null.
        int messageModelFileIconDrawable = 0;
        com.calroto.xdk.ui.message.file.FileMessageModel messageModel = mMessageModel;

        // 0x7 covers every bit, so any change rereads the drawable.
        if ((dirtyFlags & 0x7L) != 0) {
                if (messageModel != null) {
                    // read messageModel.fileIconDrawable
                    messageModelFileIconDrawable = messageModel.getFileIconDrawable();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.calroto.xdk.ui.util.Bindings.imageResource(this.fileIcon, messageModelFileIconDrawable);
        }
        // For example, when only field 12 changed the flags are 0x2: 0x2 & 0x7 is nonzero, so the
        // icon updates, while 0x2 & 0x5 is zero, so setMessageModel is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            this.fileIcon.setMessageModel(messageModel);
        }
    }
    @NonNull
    public static com.calroto.xdk.ui.databinding.XdkUiFileMessageViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.calroto.xdk.ui.databinding.XdkUiFileMessageViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<XdkUiFileMessageViewBinding>inflate(inflater, R.layout.xdk_ui_file_message_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.calroto.xdk.ui.databinding.XdkUiFileMessageViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.calroto.xdk.ui.databinding.XdkUiFileMessageViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and without attaching it, then checks and binds the
        // new root.
        return bind(inflater.inflate(R.layout.xdk_ui_file_message_view, null, false), bindingComponent);
    }
    @NonNull
    public static com.calroto.xdk.ui.databinding.XdkUiFileMessageViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.calroto.xdk.ui.databinding.XdkUiFileMessageViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker; a view from any other layout throws
        // instead of being cast.
        if (!"layout/xdk_ui_file_message_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.calroto.xdk.ui.databinding.XdkUiFileMessageViewBinding(bindingComponent, view);
    }
    @Nullable
    private com.calroto.xdk.ui.message.file.FileMessageModel mMessageModel;
}
