/*
 * Keeps a single TextMessageView in step with a TextMessageModel. Replacing the model, or a change
 * notice from it, only sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes
 * a snapshot of those bits under the lock and writes only the view properties whose bits are set.
 * The bits are 0x1 for the model, 0x2 for text, 0x4 for text color, 0x8 for link color and 0x10
 * for a full refresh. The static inflate and bind methods build instances, and bind refuses a view
 * whose tag names a different layout.
 */
package com.calroto.xdk.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.vina.R;

public class XdkUiTextMessageViewBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included layouts, so mapBindings has nothing to resolve for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.calroto.xdk.ui.message.text.TextMessageView textMessageViewText;
    // variables
    @Nullable
    private com.calroto.xdk.ui.message.text.TextMessageModel mMessageModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 1 passed to super reserves one observer slot, slot 0, which setMessageModel fills with
     * the model.
     */
    public XdkUiTextMessageViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textMessageViewText = (com.calroto.xdk.ui.message.text.TextMessageView) bindings[0];
        this.textMessageViewText.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes every view property, even
        // before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them. 0x10 is part of every mask in
                // executeBindings (0x1f, 0x13, 0x15, 0x19, 0x11), so all four view writes run.
                mDirtyFlags = 0x10L;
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
        // 29 is the variable id for the message model and is also the id passed to
        // notifyPropertyChanged. Any other id returns false to report that the variable was not
        // handled.
        if (29 == variableId) {
            setMessageModel((com.calroto.xdk.ui.message.text.TextMessageModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessageModel(@Nullable com.calroto.xdk.ui.message.text.TextMessageModel MessageModel) {
        // Moves observer slot 0 to the new model, so that model's property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, MessageModel);
        this.mMessageModel = MessageModel;
        synchronized(this) {
            // Bit 0x1 appears in every per-property mask, so a new model, including null,
            // refreshes text, both colors and the view's model reference.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public com.calroto.xdk.ui.message.text.TextMessageModel getMessageModel() {
        return mMessageModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessageModel((com.calroto.xdk.ui.message.text.TextMessageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageModel(com.calroto.xdk.ui.message.text.TextMessageModel MessageModel, int fieldId) {
        // Field id 0 is treated like a model replacement. Ids 53, 54 and 55 dirty only text, text
        // color and link color, by the flag mapping at the end of the class.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other property ids return false, so changes the view does not show do not schedule a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock. A change that lands during this
        // pass therefore sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what gets written when the model is null: no text and color 0.
        int messageModelTextColorLink = 0;
        java.lang.CharSequence messageModelText = null;
        com.calroto.xdk.ui.message.text.TextMessageModel messageModel = mMessageModel;
        int messageModelTextColor = 0;

        if ((dirtyFlags & 0x1fL) != 0) {



                // Each getter runs only when its own bit, 0x1 or 0x10 is set. For example, a
                // text-only change sets 0x2: 0x2 & 0x13 is nonzero, so text is read, while 0x2 &
                // 0x15 and 0x2 & 0x19 are zero, so neither color is read.
                if (((dirtyFlags & 0x19L) != 0) && (messageModel != null)) {
                    // read messageModel.textColorLink
                    messageModelTextColorLink = messageModel.getTextColorLink();
                }
                if (((dirtyFlags & 0x13L) != 0) && (messageModel != null)) {
                    // read messageModel.text
                    messageModelText = messageModel.getText();
                }
                if (((dirtyFlags & 0x15L) != 0) && (messageModel != null)) {
                    // read messageModel.textColor
                    messageModelTextColor = messageModel.getTextColor();
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textMessageViewText, messageModelText);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.textMessageViewText.setTextColor(messageModelTextColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.textMessageViewText.setLinkTextColor(messageModelTextColorLink);
        }
        // The mask 0x11 leaves out the property bits, so the view gets the model object again only
        // on replacement or a full refresh, not on single property changes.
        if ((dirtyFlags & 0x11L) != 0) {

            this.textMessageViewText.setMessageModel(messageModel);
        }
    }

    @NonNull
    public static XdkUiTextMessageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XdkUiTextMessageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout through DataBindingUtil, which builds the binding instance for the
        // inflated root.
        return (XdkUiTextMessageViewBinding)DataBindingUtil.<XdkUiTextMessageViewBinding>inflate(inflater, R.layout.xdk_ui_text_message_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static XdkUiTextMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XdkUiTextMessageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.xdk_ui_text_message_view, null, false), bindingComponent);
    }
    @NonNull
    public static XdkUiTextMessageViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XdkUiTextMessageViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Binding any other view would cast slot 0 to the
        // wrong type, so that case throws at once.
        if (!"layout/xdk_ui_text_message_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XdkUiTextMessageViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): MessageModel
        flag 1 (0x2L): MessageModel.text
        flag 2 (0x4L): MessageModel.textColor
        flag 3 (0x8L): MessageModel.textColorLink
        flag 4 (0x10L): null
    flag mapping end*/
}
