/*
 * Binds one image message view to an observed image message model. Setting the model, or a
 * whole-model change, sets bit 0x1 and requests a rebind. executeBindings then hands the model to
 * the view and starts a load through Bindings.loadFrom with the model's cache wrapper. Preview
 * request parameters are used when present, and source parameters are read only as a fallback when
 * the preview is null.
 */
package com.calroto.xdk.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calroto.xdk.ui.message.image.ImageMessageModel;
import com.calroto.xdk.ui.message.image.ImageMessageView;
import com.calroto.xdk.ui.message.image.cache.ImageCacheWrapper;
import com.calroto.xdk.ui.message.image.cache.ImageRequestParameters;
import com.calroto.xdk.ui.util.Bindings;

import io.vina.R;

public class XdkUiImageMessageViewBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageMessageView image;
    /**
     * Registered at listener slot 0; only a whole-model change, field id 0, marks this binding
     * dirty.
     */
    @Nullable
    private ImageMessageModel mMessageModel;

    /**
     * Bits: 0x1 model, 0x2 full refresh; 0x4 and 0x8 are set only on the local copy inside
     * executeBindings to pick the request parameters.
     */
    private long mDirtyFlags = -1L;

    public XdkUiImageMessageViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.image = (ImageMessageView) bindings[0];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone forces a full pass because every 0x3 mask in executeBindings includes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 29: messageModel
        if (29 == variableId) {
            setMessageModel((ImageMessageModel) variable);
        } else {
            // Ids this layout does not declare return false; a value of the wrong type fails its
            // cast with ClassCastException.
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessageModel(@Nullable ImageMessageModel MessageModel) {
        // Moves the listener from the old model to the new one, so the old model's changes stop
        // marking this binding dirty.
        updateRegistration(0, MessageModel);
        this.mMessageModel = MessageModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public ImageMessageModel getMessageModel() {
        return mMessageModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessageModel((ImageMessageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageModel(ImageMessageModel MessageModel, int fieldId) {
        // Only field id 0 is handled; any single-property field id sets nothing and returns false.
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
        // Snapshotting and clearing under the lock lets a change that arrives during this pass set
        // new bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageMessageModel messageModel = mMessageModel;
        ImageRequestParameters messageModelSourceRequestParameters = null;
        ImageCacheWrapper messageModelImageCacheWrapper = null;
        ImageRequestParameters messageModelPreviewRequestParameters = null;
        ImageRequestParameters messageModelSourceRequestParametersMessageModelPreviewRequestParameters = null;
        boolean messageModelPreviewRequestParametersNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the preview, cache wrapper and source parameters all stay
                // null, and these nulls are still passed on below.
                if (messageModel != null) {
                    // read messageModel.previewRequestParameters
                    messageModelPreviewRequestParameters = messageModel.getPreviewRequestParameters();
                    // read messageModel.imageCacheWrapper
                    messageModelImageCacheWrapper = messageModel.getImageCacheWrapper();
            }

                // Example: a model with no preview parameters sets 0x8, the next block reads the
                // source parameters, and they become the load request; with a preview present 0x4
                // is set and the source getter never runs.
                messageModelPreviewRequestParametersNull = messageModelPreviewRequestParameters == null;
                // the source parameters are only read when there is no preview
                if (messageModelPreviewRequestParametersNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                if (messageModel != null) {
                    // read messageModel.sourceRequestParameters
                    messageModelSourceRequestParameters = messageModel.getSourceRequestParameters();
            }
        }
        // Uses the same null test that chose the branch above, so source parameters are picked
        // only in the case where they were read.
        if ((dirtyFlags & 0x3L) != 0) {

                // read messageModelPreviewRequestParametersNull ? messageModelSourceRequestParameters : messageModelPreviewRequestParameters
                messageModelSourceRequestParametersMessageModelPreviewRequestParameters = messageModelPreviewRequestParametersNull ? messageModelSourceRequestParameters : messageModelPreviewRequestParameters;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // On every model or full refresh the view receives the model and a load request built
            // from the chosen parameters and the model's cache wrapper.
            this.image.setMessageModel(messageModel);
            Bindings.loadFrom(this.image, messageModelSourceRequestParametersMessageModelPreviewRequestParameters, messageModelImageCacheWrapper);
        }
    }

    @NonNull
    public static XdkUiImageMessageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XdkUiImageMessageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which returns the binding created for the
        // layout's root view.
        return (XdkUiImageMessageViewBinding) DataBindingUtil.inflate(inflater, R.layout.xdk_ui_image_message_view,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static XdkUiImageMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XdkUiImageMessageViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates the view detached from any parent, then checks its tag and binds it through
        // bind.
        return bind(inflater.inflate(R.layout.xdk_ui_image_message_view, null, false), bindingComponent);
    }

    @NonNull
    public static XdkUiImageMessageViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XdkUiImageMessageViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view with this layout tag is accepted; any other tag, including null, throws
        // before a binding is built.
        if (!"layout/xdk_ui_image_message_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XdkUiImageMessageViewBinding(bindingComponent, view);
    }
}
