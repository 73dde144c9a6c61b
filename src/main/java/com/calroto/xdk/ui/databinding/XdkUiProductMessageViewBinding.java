/*
 * Binds a product message view, showing one ProductMessageModel as brand, name, price,
 * description, image and options, and handing the model itself to the root layout. Each observed
 * model property maps to its own dirty bit from 0x2 to 0x40. Bit 0x1 stands for a new or wholly
 * changed model, and 0x80 for invalidateAll. executeBindings takes and clears the flags, re-reads
 * only the properties whose mask matches, and then updates only the views tied to those masks. The
 * static inflate and bind methods create instances, and bind checks that the view's root tag
 * belongs to this layout.
 */
package com.calroto.xdk.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calroto.xdk.ui.message.product.ProductMessageModel;

import io.vina.R;

public class XdkUiProductMessageViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so every bound view is located by its binding tag, and the constructor clears each of
     * those tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView brand;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final com.calroto.xdk.ui.message.product.ProductOptionsView optionsLayout;
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final com.calroto.xdk.ui.message.product.ProductMessageLayout root;
    // variables
    @Nullable
    private ProductMessageModel mMessageModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings returns 7 slots, one per view. Slot 0 is the root ProductMessageLayout; the rest
     * follow the indices read below.
     */
    public XdkUiProductMessageViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.brand = (android.widget.TextView) bindings[2];
        this.brand.setTag(null);
        this.description = (android.widget.TextView) bindings[6];
        this.description.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.name = (android.widget.TextView) bindings[3];
        this.name.setTag(null);
        this.optionsLayout = (com.calroto.xdk.ui.message.product.ProductOptionsView) bindings[5];
        this.optionsLayout.setTag(null);
        this.price = (android.widget.TextView) bindings[4];
        this.price.setTag(null);
        this.root = (com.calroto.xdk.ui.message.product.ProductMessageLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x80 so the first pass refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every mask in executeBindings, so this single bit makes all
                // views refresh.
                mDirtyFlags = 0x80L;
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
        // Only variable id 29 is accepted. Other ids return false so callers can tell this binding
        // does not use them.
        if (29 == variableId) {
            setMessageModel((ProductMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessageModel(@Nullable ProductMessageModel MessageModel) {
        // Moves observable slot 0 to the new model so its property notifications reach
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
        // Slot 0 is the only observed slot, so other localFieldIds fall through to false.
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
            // Field 20 sets 0x2, which only the 0x83 mask tests, so it refreshes just the image's
            // visibility and source.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // Field 5 sets 0x4, tested only by mask 0x85, so only the brand text and visibility
            // update.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 31) {
            // Field 31 sets 0x8, tested only by mask 0x89, so only the name updates.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 36) {
            // Field 36 sets 0x10, tested only by mask 0x91, so only the price updates.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 32) {
            // Field 32 sets 0x20, tested only by mask 0xa1, so only the options view is rebound.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 37) {
            // Field 37 sets 0x40, tested only by mask 0xc1, so only the description updates.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // An unlisted field id returns false and leaves the flags unchanged, so no rebind is
        // requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a flag set during the pass survives for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductMessageModel messageModel = mMessageModel;
        com.calroto.xdk.ui.message.image.cache.ImageRequestParameters messageModelImageRequestParameters = null;
        boolean messageModelImageRequestParametersJavaLangObjectNull = false;
        java.util.List<com.calroto.xdk.ui.message.choice.ChoiceMessageModel> messageModelOptions = null;
        java.lang.String messageModelProductBrand = null;
        boolean messageModelPriceJavaLangObjectNull = false;
        boolean messageModelProductDescriptionJavaLangObjectNull = false;
        java.lang.String messageModelPrice = null;
        java.lang.String messageModelProductName = null;
        boolean messageModelProductBrandJavaLangObjectNull = false;
        java.lang.String messageModelProductDescription = null;
        boolean messageModelProductNameJavaLangObjectNull = false;
        com.calroto.xdk.ui.message.image.cache.ImageCacheWrapper messageModelImageCacheWrapper = null;

        // 0xff is the union of all eight bits, so this outer test passes whenever anything is
        // dirty.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0x83 is model (0x1), field 20 (0x2) or invalidate (0x80). Example: a field 20
            // notification leaves flags at 0x2. Then 0x2 & 0x83 is nonzero but 0x2 & 0x85 is zero,
            // so only the image getters run.
            if ((dirtyFlags & 0x83L) != 0) {

                // A null model leaves the image values null, so the presence flag below becomes
                // false and the image is hidden.
                if (messageModel != null) {
                    // read messageModel.imageCacheWrapper
                    messageModelImageCacheWrapper = messageModel.getImageCacheWrapper();
                    // read messageModel.imageRequestParameters
                    messageModelImageRequestParameters = messageModel.getImageRequestParameters();
                }

                // read messageModel.imageRequestParameters != null
                messageModelImageRequestParametersJavaLangObjectNull = (messageModelImageRequestParameters) != (null);
            }
            // Options are passed on as-is with no null check, so ProductOptionsView.setOptions
            // receives null when the model or its list is null.
            if ((dirtyFlags & 0xa1L) != 0) {

                if (messageModel != null) {
                    // read messageModel.options
                    messageModelOptions = messageModel.getOptions();
                }
            }
            // Each text block reads its value, then derives a presence flag from it. The text is
            // set from the value and the visibility from the flag.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (messageModel != null) {
                    // read messageModel.productDescription
                    messageModelProductDescription = messageModel.getProductDescription();
                }

                // read (messageModel.productDescription) != (null)
                messageModelProductDescriptionJavaLangObjectNull = (messageModelProductDescription) != (null);
            }
            if ((dirtyFlags & 0x91L) != 0) {

                if (messageModel != null) {
                    // read messageModel.price
                    messageModelPrice = messageModel.getPrice();
                }

                // read (messageModel.price) != (null)
                messageModelPriceJavaLangObjectNull = (messageModelPrice) != (null);
            }
            if ((dirtyFlags & 0x85L) != 0) {

                if (messageModel != null) {
                    // read messageModel.productBrand
                    messageModelProductBrand = messageModel.getBrand();
                }

                // read (messageModel.productBrand) != (null)
                messageModelProductBrandJavaLangObjectNull = (messageModelProductBrand) != (null);
            }
            if ((dirtyFlags & 0x89L) != 0) {

                if (messageModel != null) {
                    // read messageModel.productName
                    messageModelProductName = messageModel.getName();
                }

                // read (messageModel.productName) != (null)
                messageModelProductNameJavaLangObjectNull = (messageModelProductName) != (null);
            }
        }
        // Each view block repeats the mask of its read block, so it only writes locals that were
        // just read. Other locals remain at their defaults but are not used.
        if ((dirtyFlags & 0x85L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.brand, messageModelProductBrand);
            // Visibility depends only on the null check. A non-null but empty brand string still
            // counts as present, while a null brand hides the view.
            com.calroto.xdk.ui.util.Bindings.visibleOrGone(this.brand, messageModelProductBrandJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, messageModelProductDescription);
            com.calroto.xdk.ui.util.Bindings.visibleOrGone(this.description, messageModelProductDescriptionJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // Visibility is set from the parameters' presence before loadFrom, which receives the
            // same possibly null parameters along with the cache wrapper.
            com.calroto.xdk.ui.util.Bindings.visibleOrGone(this.image, messageModelImageRequestParametersJavaLangObjectNull);
            com.calroto.xdk.ui.util.Bindings.loadFrom(this.image, messageModelImageRequestParameters, messageModelImageCacheWrapper);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, messageModelProductName);
            com.calroto.xdk.ui.util.Bindings.visibleOrGone(this.name, messageModelProductNameJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // Rebinding options uses ProductOptionsView's static setter rather than a method on
            // the view.
            com.calroto.xdk.ui.message.product.ProductOptionsView.setOptions(this.optionsLayout, messageModelOptions);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.price, messageModelPrice);
            com.calroto.xdk.ui.util.Bindings.visibleOrGone(this.price, messageModelPriceJavaLangObjectNull);
        }
        // The root receives the model only on 0x81, a replaced model or invalidateAll. Field-level
        // changes refresh child views without passing the model to the root again.
        if ((dirtyFlags & 0x81L) != 0) {

            this.root.setMessageModel(messageModel);
        }
    }
    @NonNull
    public static XdkUiProductMessageViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XdkUiProductMessageViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout resource used here comes from the io.vina.R class imported above.
        return (XdkUiProductMessageViewBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.xdk_ui_product_message_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static XdkUiProductMessageViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XdkUiProductMessageViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is still checked.
        return bind(inflater.inflate(R.layout.xdk_ui_product_message_view, null, false), bindingComponent);
    }
    @NonNull
    public static XdkUiProductMessageViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XdkUiProductMessageViewBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's, throwing a RuntimeException that
        // includes the tag found.
        if (!"layout/xdk_ui_product_message_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XdkUiProductMessageViewBinding(bindingComponent, view);
    }
}
