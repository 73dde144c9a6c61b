/*
 * Binds a LocationMessageModel and a nullable Boolean hideMap to a layout whose only bound view,
 * the root, is a LocationMessageView. The two setters, and whole-object change notices from the
 * model, set separate bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the bits under the object lock and updates only what changed: hideMap drives the view's
 * visibility, while the model drives the view's own model and an image load from the model's map
 * request parameters and cache wrapper. Static inflate and bind helpers build it from the
 * xdk_ui_location_message_view layout.
 */
package com.calroto.xdk.ui.databinding;

import android.view.View;

import io.vina.R;

public class XdkUiLocationMessageViewBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @android.support.annotation.NonNull
    public final com.calroto.xdk.ui.message.location.LocationMessageView mapImage;

    @android.support.annotation.Nullable
    private java.lang.Boolean mHideMap;

    @android.support.annotation.Nullable
    private com.calroto.xdk.ui.message.location.LocationMessageModel mMessageModel;

    /**
     * Bit 0x1 marks a model change, 0x2 a hideMap change and 0x4 a full invalidation; -1 sets all
     * bits, so the binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1;

    public XdkUiLocationMessageViewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The last argument reserves one observable-listener slot, local field id 0, which holds
        // the message model.
        super(bindingComponent, root, 1);
        // The layout has one bound view, index 0, which is the root itself and becomes mapImage.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mapImage = (com.calroto.xdk.ui.message.location.LocationMessageView) bindings[0];
        this.mapImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both the 0x6 and 0x5 masks in executeBindings, so a full
            // invalidation refreshes the visibility and the model-driven image alike.
            mDirtyFlags = 0x4L;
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
        // 16 and 29 are the generated ids of the hideMap and messageModel variables
        if (16 == variableId) {
            setHideMap((java.lang.Boolean) variable);
        }
        else if (29 == variableId) {
            setMessageModel((com.calroto.xdk.ui.message.location.LocationMessageModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHideMap(@android.support.annotation.Nullable java.lang.Boolean HideMap) {
        // Unlike setMessageModel, this registers no listener, so hideMap is re-read only when this
        // setter or invalidateAll runs.
        this.mHideMap = HideMap;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public java.lang.Boolean getHideMap() {
        return mHideMap;
    }

    public void setMessageModel(@android.support.annotation.Nullable com.calroto.xdk.ui.message.location.LocationMessageModel MessageModel) {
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
    public com.calroto.xdk.ui.message.location.LocationMessageModel getMessageModel() {
        return mMessageModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMessageModel((com.calroto.xdk.ui.message.location.LocationMessageModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notice (field id 0) marks the model dirty and returns true. A
     * single-property change sets no bit, so the map stays as it was until a full change or
     * setMessageModel.
     */
    private boolean onChangeMessageModel(com.calroto.xdk.ui.message.location.LocationMessageModel MessageModel, int fieldId) {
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

        java.lang.Boolean hideMap = mHideMap;
        int androidDatabindingViewDataBindingSafeUnboxHideMapViewGONEViewVISIBLE = 0;
        com.calroto.xdk.ui.message.location.LocationMessageModel messageModel = mMessageModel;
        boolean androidDatabindingViewDataBindingSafeUnboxHideMap = false;
        java.lang.Object messageModelMapImageRequestParameters = null;
        java.lang.Object messageModelImageCacheWrapper = null;

        // Runs for a hideMap change (0x2) or a full invalidation (0x4). safeUnbox turns a null
        // hideMap into false, so null and FALSE both leave the map VISIBLE, and only TRUE yields
        // GONE.
        if ((dirtyFlags & 0x6L) != 0) {


            // read androidDatabindingViewDataBindingSafeUnbox(hideMap)
            androidDatabindingViewDataBindingSafeUnboxHideMap = android.databinding.ViewDataBinding.safeUnbox(hideMap);
            // Records on the local copy which hideMap branch was taken, 0x10 for true and 0x8 for
            // false; mDirtyFlags itself is not touched.
            if((dirtyFlags & 0x6L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxHideMap) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidDatabindingViewDataBindingSafeUnbox(hideMap) ? View.GONE : View.VISIBLE
                androidDatabindingViewDataBindingSafeUnboxHideMapViewGONEViewVISIBLE = ((androidDatabindingViewDataBindingSafeUnboxHideMap) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs for a model change (0x1) or a full invalidation (0x4); a null model leaves both
        // image inputs null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (messageModel != null) {
                    // read messageModel.mapImageRequestParameters
                    messageModelMapImageRequestParameters = messageModel.getMapImageRequestParameters();
                    // read messageModel.imageCacheWrapper
                    messageModelImageCacheWrapper = messageModel.getImageCacheWrapper();
                }
        }

        // Example: setHideMap(TRUE) alone gives flags 0x2, which passes 0x6 but not 0x5, so only
        // the visibility changes and no image load starts.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mapImage.setVisibility(androidDatabindingViewDataBindingSafeUnboxHideMapViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The view is handed the model, null included, before loadFrom starts the image
            // request.
            this.mapImage.setMessageModel(messageModel);
            com.calroto.xdk.ui.util.Bindings.loadFrom(this.mapImage, (com.calroto.xdk.ui.message.image.cache.ImageRequestParameters) messageModelMapImageRequestParameters, (com.calroto.xdk.ui.message.image.cache.ImageCacheWrapper) messageModelImageCacheWrapper);
        }
    }
    @android.support.annotation.NonNull
    public static com.calroto.xdk.ui.databinding.XdkUiLocationMessageViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.calroto.xdk.ui.databinding.XdkUiLocationMessageViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and attaches as attachToRoot says; the overloads
        // without a parent inflate detached and go through bind, which checks the root tag.
        return (com.calroto.xdk.ui.databinding.XdkUiLocationMessageViewBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.xdk_ui_location_message_view, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.calroto.xdk.ui.databinding.XdkUiLocationMessageViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.calroto.xdk.ui.databinding.XdkUiLocationMessageViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.xdk_ui_location_message_view, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.calroto.xdk.ui.databinding.XdkUiLocationMessageViewBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.calroto.xdk.ui.databinding.XdkUiLocationMessageViewBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, such as a root from another
        // layout, before a binding is constructed.
        if (!"layout/xdk_ui_location_message_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.calroto.xdk.ui.databinding.XdkUiLocationMessageViewBinding(bindingComponent, view);
    }
}
