/*
 * Binds a MessageModel to a standard message container with title, subtitle and footer text views
 * and a ViewStub for the message content. The constructor maps the views and wraps the stub in a
 * ViewStubProxy. setMessageModel, and property changes reported by the model, set bits in
 * mDirtyFlags and request a rebind. executeBindings writes each text and hides its view (GONE)
 * when the string is null or empty. Every pass ends by running any binding inflated into the
 * content stub, so nested content refreshes with the container.
 */
package com.calroto.xdk.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.calroto.xdk.ui.R;
import com.calroto.xdk.ui.message.container.StandardMessageContainer;
import com.calroto.xdk.ui.message.model.MessageModel;

public class XdkUiStandardMessageContainerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final StandardMessageContainer mboundView0;
    @Nullable
    private MessageModel mMessageModel;
    /**
     * Bit 1 marks a new model, 2, 4 and 8 single property changes, 16 a full invalidate; higher
     * bits are set only inside executeBindings. -1 covers every bit until invalidateAll sets 16.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ViewStubProxy xdkUiStandardMessageContainerContentView;
    @NonNull
    public final TextView xdkUiStandardMessageContainerFooter;
    @NonNull
    public final TextView xdkUiStandardMessageContainerSubtitle;
    @NonNull
    public final TextView xdkUiStandardMessageContainerTitle;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The content stub has no binding expression, so it reaches slot 4 by id rather than by
        // tag.
        sViewsWithIds.put(R.id.xdk_ui_standard_message_container_content_view, 4);
    }

    @NonNull
    public static XdkUiStandardMessageContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XdkUiStandardMessageContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (XdkUiStandardMessageContainerBinding) DataBindingUtil.<XdkUiStandardMessageContainerBinding>inflate(inflater, io.vina.R.layout.xdk_ui_standard_message_container, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static XdkUiStandardMessageContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XdkUiStandardMessageContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(io.vina.R.layout.xdk_ui_standard_message_container, null, false), bindingComponent);
    }

    @NonNull
    public static XdkUiStandardMessageContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XdkUiStandardMessageContainerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/xdk_ui_standard_message_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XdkUiStandardMessageContainerBinding(bindingComponent, view);
    }

    public XdkUiStandardMessageContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used only for the model.
        super(bindingComponent, root, 1);
        // Five slots: root, title, subtitle and footer from tags, stub by id.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (StandardMessageContainer) bindings[0];
        this.mboundView0.setTag(null);
        // The proxy holds the raw stub; setContainingBinding links it to this binding so the
        // content binding, once inflated, can be reached through getBinding.
        this.xdkUiStandardMessageContainerContentView = new ViewStubProxy((ViewStub) bindings[4]);
        this.xdkUiStandardMessageContainerContentView.setContainingBinding(this);
        this.xdkUiStandardMessageContainerFooter = (TextView) bindings[3];
        this.xdkUiStandardMessageContainerFooter.setTag(null);
        this.xdkUiStandardMessageContainerSubtitle = (TextView) bindings[2];
        this.xdkUiStandardMessageContainerSubtitle.setTag(null);
        this.xdkUiStandardMessageContainerTitle = (TextView) bindings[1];
        this.xdkUiStandardMessageContainerTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 alone passes masks 31, 25, 19 and 21, so the next pass rewrites title, subtitle
            // and footer.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 29 is accepted; any other returns false.
        if (29 == variableId) {
            setMessageModel((MessageModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessageModel(@Nullable MessageModel MessageModel) {
        // Slot 0 moves its listener to the new model so its property changes reach
        // onChangeMessageModel.
        updateRegistration(0, MessageModel);
        this.mMessageModel = MessageModel;
        synchronized (this) {
            // Bit 1 sits in all three view masks, so a new model redraws every text view.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Nullable
    public MessageModel getMessageModel() {
        return this.mMessageModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMessageModel((MessageModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMessageModel(MessageModel MessageModel, int fieldId) {
        // Field id 0 dirties everything; 56 sets bit 2 (only in title mask 19), 11 sets bit 4
        // (only in subtitle mask 21), 13 sets bit 8 (only in footer mask 25).
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 56) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId != 13) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        int messageModelDescriptionVisibility = 0;
        int messageModelTitleVisibility = 0;
        String messageModelFooter = null;
        String messageModelDescription = null;
        String messageModelTitle = null;
        int messageModelFooterVisibility = 0;
        boolean messageModelTitleTextUtilsIsEmpty = false;
        boolean messageModelFooterTextUtilsIsEmpty = false;
        boolean messageModelDescriptionTextUtilsIsEmpty = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Swapping the flags out under the lock lets a change that arrives mid-pass queue
            // another pass.
            this.mDirtyFlags = 0L;
        }
        MessageModel MessageModel = this.mMessageModel;
        // 31 is 1|2|4|8|16, every input bit.
        if ((dirtyFlags & 31) != 0) {
            // Footer mask 25 is 1|8|16.
            if ((dirtyFlags & 25) != 0) {
                if (MessageModel != null) {
                    messageModelFooter = MessageModel.getFooter();
                }
                messageModelFooterTextUtilsIsEmpty = TextUtils.isEmpty(messageModelFooter);
                if ((dirtyFlags & 25) != 0) {
                    if (messageModelFooterTextUtilsIsEmpty) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                // TextUtils.isEmpty treats null and "" alike: a null model or an empty footer
                // yields 8 (View.GONE), any text yields 0 (View.VISIBLE).
                messageModelFooterVisibility = messageModelFooterTextUtilsIsEmpty ? 8 : 0;
            }
            // Title mask 19 is 1|2|16.
            if ((dirtyFlags & 19) != 0) {
                if (MessageModel != null) {
                    messageModelTitle = MessageModel.getTitle();
                }
                messageModelTitleTextUtilsIsEmpty = TextUtils.isEmpty(messageModelTitle);
                messageModelTitleVisibility = messageModelTitleTextUtilsIsEmpty ? 8 : 0;
                if ((dirtyFlags & 19) != 0) {
                    if (messageModelTitleTextUtilsIsEmpty) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
            }
            // Subtitle mask 21 is 1|4|16, and the subtitle shows the model's description.
            if ((dirtyFlags & 21) != 0) {
                if (MessageModel != null) {
                    messageModelDescription = MessageModel.getDescription();
                }
                messageModelDescriptionTextUtilsIsEmpty = TextUtils.isEmpty(messageModelDescription);
                if ((dirtyFlags & 21) != 0) {
                    if (messageModelDescriptionTextUtilsIsEmpty) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                messageModelDescriptionVisibility = messageModelDescriptionTextUtilsIsEmpty ? 8 : 0;
            }
        }
        // Text is set before visibility in each block, so a hidden view also has its old text
        // replaced by null or empty.
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.xdkUiStandardMessageContainerFooter, messageModelFooter);
            this.xdkUiStandardMessageContainerFooter.setVisibility(messageModelFooterVisibility);
        }
        if ((dirtyFlags & 21) != 0) {
            TextViewBindingAdapter.setText(this.xdkUiStandardMessageContainerSubtitle, messageModelDescription);
            this.xdkUiStandardMessageContainerSubtitle.setVisibility(messageModelDescriptionVisibility);
        }
        if ((dirtyFlags & 19) != 0) {
            TextViewBindingAdapter.setText(this.xdkUiStandardMessageContainerTitle, messageModelTitle);
            this.xdkUiStandardMessageContainerTitle.setVisibility(messageModelTitleVisibility);
        }
        // getBinding stays null until the stub is inflated; after that the nested content binding
        // runs on every pass, whatever the dirty bits were.
        if (this.xdkUiStandardMessageContainerContentView.getBinding() != null) {
            executeBindingsOn(this.xdkUiStandardMessageContainerContentView.getBinding());
        }
    }
}
