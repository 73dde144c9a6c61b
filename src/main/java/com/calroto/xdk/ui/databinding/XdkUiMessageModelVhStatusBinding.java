/*
 * Binds a one-TextView status row to a StatusMessageModelVHModel: the text comes from getText, and
 * isVisible chooses between VISIBLE and GONE. The model is observed through slot 0. Each property
 * change sets a dirty bit, and executeBindings applies only the text or the visibility that the
 * bits select.
 */
package com.calroto.xdk.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calroto.xdk.ui.message.adapter.viewholder.StatusMessageModelVHModel;

import io.vina.R;

public class XdkUiMessageModelVhStatusBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView0;
    // variables
    @Nullable
    private StatusMessageModelVHModel mViewHolderModel;
    /**
     * Bit 0x1 is a new model or all properties, 0x2 is field id 53, 0x4 is field id 60 and 0x8 is
     * a full refresh. The initial -1 makes the first state count as pending.
     */
    private long mDirtyFlags = -1L;

    public XdkUiMessageModelVhStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root_) {
        super(bindingComponent, root_, 1);
        final Object[] bindings = mapBindings(bindingComponent, root_, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both the text mask 0xb and the visibility mask 0xd, so a full
                // refresh rewrites both.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 58 sets the model; any other id returns false.
        if (58 == variableId) {
            setViewHolderModel((StatusMessageModelVHModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewHolderModel(@Nullable StatusMessageModelVHModel ViewHolderModel) {
        // Moves the listener in slot 0 onto the new model, or drops it when the argument is null,
        // then marks bit 0x1 so both the text and the visibility are redone.
        updateRegistration(0, ViewHolderModel);
        this.mViewHolderModel = ViewHolderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Nullable
    public StatusMessageModelVHModel getViewHolderModel() {
        return mViewHolderModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewHolderModel((StatusMessageModelVHModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewHolderModel(StatusMessageModelVHModel ViewHolderModel, int fieldId) {
        // Field id 0 is the library's all-properties id and marks the same bit as a new model.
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
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A change that arrives during the pass
            // sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CharSequence text = null;
        StatusMessageModelVHModel viewHolderModel = mViewHolderModel;
        int visibilityVISIBLEGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb is 0x1 | 0x2 | 0x8: a new model, a text change or a full refresh.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewHolderModel != null) {
                        text = viewHolderModel.getText();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                boolean visible = false;

                    // With a null model, visible stays false, so the view becomes GONE and its
                    // text is set to null.
                    if (viewHolderModel != null) {
                        visible = viewHolderModel.isVisible();
                    }

                if(visible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                    // Uses GONE, not INVISIBLE, so a hidden status row takes up no space in the
                    // list.
                    visibilityVISIBLEGONE = visible ? View.VISIBLE : View.GONE;
            }
        }
        // Each write uses the same mask as its computation, so the default 0 (VISIBLE) is never
        // applied without a model reading behind it.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, text);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView0.setVisibility(visibilityVISIBLEGONE);
        }
    }
    @NonNull
    public static XdkUiMessageModelVhStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XdkUiMessageModelVhStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (XdkUiMessageModelVhStatusBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.xdk_ui_message_model_vh_status, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static XdkUiMessageModelVhStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XdkUiMessageModelVhStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through the tag-checked bind.
        return bind(inflater.inflate(R.layout.xdk_ui_message_model_vh_status, null, false), bindingComponent);
    }
    @NonNull
    public static XdkUiMessageModelVhStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XdkUiMessageModelVhStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's tag, and puts the actual tag in the
        // exception message.
        if (!"layout/xdk_ui_message_model_vh_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XdkUiMessageModelVhStatusBinding(bindingComponent, view);
    }
}
