/*
 * Binds a LinkMessageModel to a three-view layout: a LinkMessageLayout root holding an ImageView
 * and a TextView. Setting a model, or a whole-object change notice from it, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads the model's image URL, link URL, image request parameters and cache wrapper,
 * and pushes them into the views. The image and the URL text are flagged visible alternately: the
 * image when an image URL exists, the text when it does not. Static inflate and bind helpers build
 * the binding from the xdk_ui_link_message_view layout.
 */
package com.calroto.xdk.ui.databinding;

import android.view.View;

import io.vina.R;

public class XdkUiLinkMessageViewBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @android.support.annotation.NonNull
    public final android.widget.ImageView image;

    @android.support.annotation.NonNull
    public final android.widget.TextView linkMessageTextView;

    @android.support.annotation.NonNull
    public final com.calroto.xdk.ui.message.link.LinkMessageLayout root;

    @android.support.annotation.Nullable
    private com.calroto.xdk.ui.message.link.LinkMessageModel mMessageModel;

    /**
     * Bit 0x1 marks a model change and 0x2 a full invalidation. Starting at -1 sets every bit, so
     * hasPendingBindings reports true from the start, and the constructor's invalidateAll then
     * narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1;

    public XdkUiLinkMessageViewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The last argument reserves one observable-listener slot, used as local field id 0 for
        // the message model in setMessageModel and onFieldChange.
        super(bindingComponent, root, 1);
        // Collects the layout's three bound views by index: 0 is the root LinkMessageLayout, 1 the
        // image and 2 the text view; setTag(null) on each then clears the binding tag it carried.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.linkMessageTextView = (android.widget.TextView) bindings[2];
        this.linkMessageTextView.setTag(null);
        this.root = (com.calroto.xdk.ui.message.link.LinkMessageLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the views reflect the initial null model: the
        // image flag is false and the text flag is true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending model bit is replaced, but 0x2 alone still
            // passes the 0x3 mask in executeBindings, so every view is rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 29 is the generated id of the messageModel variable
        if (29 == variableId) {
            setMessageModel((com.calroto.xdk.ui.message.link.LinkMessageModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessageModel(@android.support.annotation.Nullable com.calroto.xdk.ui.message.link.LinkMessageModel MessageModel) {
        // Moves listener slot 0 from the previous model to this one, so whole-object notices from
        // the new model reach onFieldChange.
        updateRegistration(0, MessageModel);
        this.mMessageModel = MessageModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @android.support.annotation.Nullable
    public com.calroto.xdk.ui.message.link.LinkMessageModel getMessageModel() {
        return mMessageModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMessageModel((com.calroto.xdk.ui.message.link.LinkMessageModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notice (field id 0) marks the model dirty and returns true. A change to
     * a single property returns false and sets no bit, so the views keep their values until a full
     * change or setMessageModel.
     */
    private boolean onChangeMessageModel(com.calroto.xdk.ui.message.link.LinkMessageModel MessageModel, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter running during this
        // pass sets its bit anew and triggers a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.calroto.xdk.ui.message.link.LinkMessageModel messageModel = mMessageModel;
        java.lang.Object messageModelImageCacheWrapper = null;
        java.lang.String messageModelImageUrl = null;
        java.lang.Object messageModelImageRequestParameters = null;
        java.lang.String messageModelUrl = null;
        boolean messageModelImageUrlBoolean = false;
        boolean messageModelImageUrlBoolean1 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value stays null, so the image flag comes out false and
                // the text view gets null text while flagged visible.
                if (messageModel != null) {
                    // read messageModel.imageCacheWrapper
                    messageModelImageCacheWrapper = messageModel.getImageCacheWrapper();
                    // read messageModel.imageUrl
                    messageModelImageUrl = messageModel.getImageUrl();
                    // read messageModel.url
                    messageModelUrl = messageModel.getUrl();
                    // read messageModel.imageRequestParameters
                    messageModelImageRequestParameters = messageModel.getImageRequestParameters();
                }


                // read messageModel.imageUrl != null
                messageModelImageUrlBoolean = messageModelImageUrl != null;
                // read messageModel.imageUrl == null
                messageModelImageUrlBoolean1 = messageModelImageUrl == null;
        }

        // Example: a non-null imageUrl gives image flag true and text flag false; a null imageUrl
        // reverses both, so exactly one of the two views is flagged visible.
        if ((dirtyFlags & 0x3L) != 0) {

            com.calroto.xdk.ui.util.Bindings.visibleOrGone(this.image, messageModelImageUrlBoolean);
            com.calroto.xdk.ui.util.Bindings.loadFrom(this.image, (com.calroto.xdk.ui.message.image.cache.ImageRequestParameters) messageModelImageRequestParameters, (com.calroto.xdk.ui.message.image.cache.ImageCacheWrapper) messageModelImageCacheWrapper);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.linkMessageTextView, messageModelUrl);
            com.calroto.xdk.ui.util.Bindings.visibleOrGone(this.linkMessageTextView, messageModelImageUrlBoolean1);
            // The root layout receives the model too, null included.
            this.root.setMessageModel(messageModel);
        }
    }
    @android.support.annotation.NonNull
    public static com.calroto.xdk.ui.databinding.XdkUiLinkMessageViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.calroto.xdk.ui.databinding.XdkUiLinkMessageViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and attaches as attachToRoot says; the overloads
        // without a parent inflate detached and go through bind, which checks the root tag.
        return (com.calroto.xdk.ui.databinding.XdkUiLinkMessageViewBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.xdk_ui_link_message_view, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.calroto.xdk.ui.databinding.XdkUiLinkMessageViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.calroto.xdk.ui.databinding.XdkUiLinkMessageViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.xdk_ui_link_message_view, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.calroto.xdk.ui.databinding.XdkUiLinkMessageViewBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.calroto.xdk.ui.databinding.XdkUiLinkMessageViewBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, such as a root from another
        // layout, before a binding is constructed.
        if (!"layout/xdk_ui_link_message_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.calroto.xdk.ui.databinding.XdkUiLinkMessageViewBinding(bindingComponent, view);
    }
}
