/*
 * Binds a product's receipt row, placing a ProductMessageModel's name in title, price in
 * tertiaryTitle, and image in photo. Dirty bits 0x2, 0x4 and 0x8 follow three observed model
 * properties. Bit 0x1 marks a new or wholly changed model, and 0x10 marks invalidateAll.
 * executeBindings takes and clears the flags, re-reads the matching properties and updates only
 * the views tied to them. The static inflate and bind methods build instances after checking the
 * layout's root tag.
 */
package com.calroto.xdk.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calroto.xdk.ui.R;
import com.calroto.xdk.ui.message.product.ProductMessageModel;

public class XdkUiReceiptMessageProductDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Puts subtitle in slot 4 by its view id. It has no bound expression, so the constructor
        // leaves its tag as is and the binding never writes to it.
        sViewsWithIds.put(R.id.subtitle, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView photo;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.TextView tertiaryTitle;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Nullable
    private ProductMessageModel mMessageModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public XdkUiReceiptMessageProductDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings returns 5 slots: 0 is the root ConstraintLayout and 4 is subtitle, with the
        // others bound below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The root layout is kept private because no binding expression writes to it; clearing its
        // tag still frees it for other uses.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.photo = (android.widget.ImageView) bindings[1];
        this.photo.setTag(null);
        // No setTag(null) here, since subtitle was found by id rather than by a binding tag.
        this.subtitle = (android.widget.TextView) bindings[4];
        this.tertiaryTitle = (android.widget.TextView) bindings[3];
        this.tertiaryTitle.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside every mask tested in executeBindings, so one bit refreshes photo,
                // title and tertiaryTitle.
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
        // Only variable id 29 is accepted. Other ids return false.
        if (29 == variableId) {
            setMessageModel((ProductMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessageModel(@Nullable ProductMessageModel MessageModel) {
        // Moves observable slot 0 to the new model so its property changes reach
        // onChangeMessageModel. A null model leaves the slot unobserved.
        updateRegistration(0, MessageModel);
        this.mMessageModel = MessageModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public ProductMessageModel getMessageModel() {
        return mMessageModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessageModel((ProductMessageModel) object, fieldId);
        }
        return false;
    }
    // Marks the bindings that depend on the changed model property as dirty; field id 0 means the whole model
    private boolean onChangeMessageModel(ProductMessageModel MessageModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            // Field 20 sets 0x2, tested only by mask 0x13, so only the photo is refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 31) {
            // Field 31 sets 0x4, tested only by mask 0x15, so only the title changes.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 36) {
            // Field 36 sets 0x8, tested only by mask 0x19, so only tertiaryTitle changes.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other ids return false without marking anything; for example 5, 32 and 37, which the
        // product message binding reacts to, cause no rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a flag raised during the pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductMessageModel messageModel = mMessageModel;
        java.lang.String messageModelPrice = null;
        com.calroto.xdk.ui.message.image.cache.ImageCacheWrapper messageModelImageCacheWrapper = null;
        com.calroto.xdk.ui.message.image.cache.ImageRequestParameters messageModelImageRequestParameters = null;
        boolean messageModelImageRequestParametersJavaLangObjectNull = false;
        java.lang.String messageModelProductName = null;

        // 0x1f covers all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is model (0x1), field 36 (0x8) or invalidate (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                if (messageModel != null) {
                    // read messageModel.price
                    messageModelPrice = messageModel.getPrice();
                }
            }

            if ((dirtyFlags & 0x15L) != 0) {
                if (messageModel != null) {
                    // read messageModel.productName
                    messageModelProductName = messageModel.getName();
                }
            }

            if ((dirtyFlags & 0x13L) != 0) {
                if (messageModel != null) {
                    // read messageModel.imageCacheWrapper
                    messageModelImageCacheWrapper = messageModel.getImageCacheWrapper();
                }


                if (messageModel != null) {
                    // read messageModel.imageRequestParameters
                    messageModelImageRequestParameters = messageModel.getImageRequestParameters();
                }


                // The presence flag can only become true here when the parameters are non-null. A
                // null model or null parameters keep it false, so the photo is hidden.
                if (messageModelImageRequestParameters != null) {
                    // read messageModel.imageRequestParameters != null
                    messageModelImageRequestParametersJavaLangObjectNull = (messageModelImageRequestParameters) != (null);
                }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            com.calroto.xdk.ui.util.Bindings.visibleOrGone(this.photo, messageModelImageRequestParametersJavaLangObjectNull);
            // loadFrom receives the parameters and cache wrapper even when they are null.
            com.calroto.xdk.ui.util.Bindings.loadFrom(this.photo, messageModelImageRequestParameters, messageModelImageCacheWrapper);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Unlike the product message view, price and name get no visibility toggle here, so a
            // null value is passed straight to setText and the view stays shown.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryTitle, messageModelPrice);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, messageModelProductName);
        }
    }
    @NonNull
    public static XdkUiReceiptMessageProductDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XdkUiReceiptMessageProductDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (XdkUiReceiptMessageProductDetailBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.xdk_ui_receipt_message_product_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static XdkUiReceiptMessageProductDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XdkUiReceiptMessageProductDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then calls bind so the root tag check still applies.
        return bind(inflater.inflate(R.layout.xdk_ui_receipt_message_product_detail, null, false), bindingComponent);
    }
    @NonNull
    public static XdkUiReceiptMessageProductDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XdkUiReceiptMessageProductDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails with a RuntimeException that includes the tag found.
        if (!"layout/xdk_ui_receipt_message_product_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XdkUiReceiptMessageProductDetailBinding(bindingComponent, view);
    }
}
