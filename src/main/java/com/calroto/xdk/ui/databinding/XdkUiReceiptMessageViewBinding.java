/*
 * Binds a ReceiptMessageModel to a receipt layout and keeps the views in step with it. The static
 * inflate and bind methods build the binding, and the constructor pulls each view out of the
 * mapped array. setMessageModel, and change callbacks from the model or its shipping and billing
 * location models, set bits in mDirtyFlags and ask for a rebind. executeBindings takes and clears
 * those bits under the lock, reads only the values whose bits are set, then sets text and
 * visible-or-gone state on the matching views. A payment row shows only when a payment method
 * exists; each address value row needs both a location model and its metadata.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calroto.xdk.ui.R;
import com.calroto.xdk.ui.message.location.LocationMessageModel;
import com.calroto.xdk.ui.message.receipt.ReceiptMessageLayout;
import com.calroto.xdk.ui.message.receipt.ReceiptMessageModel;
import com.calroto.xdk.ui.util.Bindings;

public class XdkUiReceiptMessageViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView billingAddressTitle;
    @NonNull
    public final TextView billingAddressValue;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    private final ReceiptMessageLayout mboundView0;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    public final TextView paymentMethodTitle;
    @NonNull
    public final TextView paymentMethodValue;
    @NonNull
    public final LinearLayout productsLayout;
    @NonNull
    public final TextView shippingAddressTitle;
    @NonNull
    public final TextView shippingAddressValue;
    @NonNull
    public final TextView totalTitle;
    @Nullable
    private ReceiptMessageModel mMessageModel;
    /**
     * Bit 1 marks a new or changed model, 2 the shipping location model, 4 the billing location
     * model, 8 a full invalidate; 16 to 128 are set only inside executeBindings to record null
     * branches. Starting at -1 sets every bit until the constructor's invalidateAll replaces it
     * with 8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views with an id but no binding expression, mapped to slots 8, 9 and 10 of the bindings
        // array; slots 0 to 7 come from the layout's tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.products_layout, 8);
        sViewsWithIds.put(R.id.details_layout, 9);
        sViewsWithIds.put(R.id.total_title, 10);
    }

    @NonNull
    public static XdkUiReceiptMessageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XdkUiReceiptMessageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (XdkUiReceiptMessageViewBinding) DataBindingUtil.<XdkUiReceiptMessageViewBinding>inflate(inflater, io.vina.R.layout.xdk_ui_receipt_message_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static XdkUiReceiptMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XdkUiReceiptMessageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(io.vina.R.layout.xdk_ui_receipt_message_view, null, false), bindingComponent);
    }

    @NonNull
    public static XdkUiReceiptMessageViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XdkUiReceiptMessageViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is missing or belongs to another layout is rejected with a
        // RuntimeException rather than bound with wrong slot casts.
        if (!"layout/xdk_ui_receipt_message_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XdkUiReceiptMessageViewBinding(bindingComponent, view);
    }

    public XdkUiReceiptMessageViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable slots, matching the local field ids 0, 1 and 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // 11 is the array size, one slot per view index from 0 to 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.billingAddressTitle = (TextView) bindings[5];
        // The binding tag is cleared only on views filled from layout tags; the id-only views in
        // slots 8 to 10 keep theirs untouched.
        this.billingAddressTitle.setTag(null);
        this.billingAddressValue = (TextView) bindings[6];
        this.billingAddressValue.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[9];
        this.mboundView0 = (ReceiptMessageLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.paymentMethodTitle = (TextView) bindings[1];
        this.paymentMethodTitle.setTag(null);
        this.paymentMethodValue = (TextView) bindings[2];
        this.paymentMethodValue.setTag(null);
        this.productsLayout = (LinearLayout) bindings[8];
        this.shippingAddressTitle = (TextView) bindings[3];
        this.shippingAddressTitle.setTag(null);
        this.shippingAddressValue = (TextView) bindings[4];
        this.shippingAddressValue.setTag(null);
        this.totalTitle = (TextView) bindings[10];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every view, even before
        // any model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 alone passes all four masks used in executeBindings
            // (15, 9, 11, 13), so one full pass follows.
            this.mDirtyFlags = 8L;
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
        // Any id other than 29 returns false, telling the caller this binding does not own that
        // variable.
        if (29 == variableId) {
            setMessageModel((ReceiptMessageModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessageModel(@Nullable ReceiptMessageModel MessageModel) {
        // Slot 0 moves its listener to the new model, so changes on it arrive through
        // onFieldChange with localFieldId 0; a null model leaves slot 0 with nothing to watch.
        updateRegistration(0, MessageModel);
        this.mMessageModel = MessageModel;
        synchronized (this) {
            // Bit 1 is inside masks 9, 11 and 13, so a new model refreshes the payment, shipping
            // and billing rows together.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Nullable
    public ReceiptMessageModel getMessageModel() {
        return this.mMessageModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration: 0 for the model, 1 for
        // shipping, 2 for billing.
        switch (localFieldId) {
            case 0:
                return onChangeMessageModel((ReceiptMessageModel) object, fieldId);
            case 1:
                return onChangeMessageModelShippingAddressLocationModel((LocationMessageModel) object, fieldId);
            case 2:
                return onChangeMessageModelBillingAddressLocationModel((LocationMessageModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMessageModel(ReceiptMessageModel MessageModel, int fieldId) {
        // Only field id 0 marks the model dirty; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessageModelShippingAddressLocationModel(LocationMessageModel MessageModelShippingAddressLocationModel, int fieldId) {
        // Bit 2 matches only mask 11 (1|2|8), so a shipping change redraws the shipping rows and
        // leaves payment and billing views alone; 2 & 9 and 2 & 13 are both 0.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessageModelBillingAddressLocationModel(LocationMessageModel MessageModelBillingAddressLocationModel, int fieldId) {
        // Bit 4 matches only mask 13 (1|4|8), so just the billing rows are redrawn.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String messageModelFormattedCost = null;
        LocationMessageModel messageModelShippingAddressLocationModel = null;
        boolean messageModelBillingAddressLocationModelMetadataJavaLangObjectNull = false;
        String messageModelPaymentMethod = null;
        boolean messageModelShippingAddressLocationModelMetadataJavaLangObjectNull = false;
        String messageModelBillingAddressLocationModelFormattedAddress = null;
        LocationMessageModel messageModelBillingAddressLocationModel = null;
        boolean messageModelBillingAddressLocationModelJavaLangObjectNull = false;
        boolean messageModelShippingAddressLocationModelJavaLangObjectNull = false;
        boolean messageModelPaymentMethodJavaLangObjectNull = false;
        String messageModelShippingAddressLocationModelFormattedAddress = null;
        // Copying and zeroing under the lock means a change that lands during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ReceiptMessageModel MessageModel = this.mMessageModel;
        // 15 is 1|2|4|8, every input bit; with none of them set the value reads are skipped.
        if ((dirtyFlags & 15) != 0) {
            // Mask 9 (1|8): cost and payment method depend only on the model itself.
            if ((dirtyFlags & 9) != 0) {
                if (MessageModel != null) {
                    messageModelFormattedCost = MessageModel.getFormattedCost();
                    messageModelPaymentMethod = MessageModel.getPaymentMethod();
                }
                messageModelPaymentMethodJavaLangObjectNull = messageModelPaymentMethod != null;
            }
            if ((dirtyFlags & 11) != 0) {
                if (MessageModel != null) {
                    messageModelShippingAddressLocationModel = MessageModel.getShippingAddressLocationModel();
                }
                // Slot 1 is re-pointed at whatever shipping location model the current model
                // returns, so a replaced or null location stops or moves the listener each pass.
                updateRegistration(1, messageModelShippingAddressLocationModel);
                messageModelShippingAddressLocationModelJavaLangObjectNull = messageModelShippingAddressLocationModel != null;
                if ((dirtyFlags & 11) != 0) {
                    if (messageModelShippingAddressLocationModelJavaLangObjectNull) {
                        // 128 records a present shipping location model and is what allows its
                        // metadata to be read further down; 64 records the null case.
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                if (messageModelShippingAddressLocationModel != null) {
                    messageModelShippingAddressLocationModelFormattedAddress = messageModelShippingAddressLocationModel.getFormattedAddress();
                }
            }
            if ((dirtyFlags & 13) != 0) {
                if (MessageModel != null) {
                    messageModelBillingAddressLocationModel = MessageModel.getBillingAddressLocationModel();
                }
                // Slot 2 follows the billing location model the same way slot 1 follows shipping.
                updateRegistration(2, messageModelBillingAddressLocationModel);
                if (messageModelBillingAddressLocationModel != null) {
                    messageModelBillingAddressLocationModelFormattedAddress = messageModelBillingAddressLocationModel.getFormattedAddress();
                }
                messageModelBillingAddressLocationModelJavaLangObjectNull = messageModelBillingAddressLocationModel != null;
                if ((dirtyFlags & 13) != 0) {
                    if (messageModelBillingAddressLocationModelJavaLangObjectNull) {
                        // 32 allows the billing metadata read below; 16 records a missing billing
                        // location model.
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
            }
        }
        // Metadata is only read when the matching location model is present
        messageModelBillingAddressLocationModelMetadataJavaLangObjectNull = (dirtyFlags & 32) != 0 ? (messageModelBillingAddressLocationModel == null ? null : messageModelBillingAddressLocationModel.getMetadata()) != null : false;
        messageModelShippingAddressLocationModelMetadataJavaLangObjectNull = (dirtyFlags & 128) != 0 ? (messageModelShippingAddressLocationModel == null ? null : messageModelShippingAddressLocationModel.getMetadata()) != null : false;
        // Example: dirtyFlags 4 with a billing model whose metadata is null gives 13&4 nonzero,
        // the model flag true and the metadata flag false, so both billing views become gone.
        boolean billingAddressVisible = (dirtyFlags & 13) != 0 && messageModelBillingAddressLocationModelJavaLangObjectNull && messageModelBillingAddressLocationModelMetadataJavaLangObjectNull;
        // Unlike the shipping title, which needs only a location model, the shipping value also
        // needs that model's metadata.
        boolean shippingAddressValueVisible = (dirtyFlags & 11) != 0 ? messageModelShippingAddressLocationModelJavaLangObjectNull && messageModelShippingAddressLocationModelMetadataJavaLangObjectNull : false;
        // Each block touches only views whose mask matched; with dirtyFlags 2 only the shipping
        // block runs and the other views keep their last state.
        if ((dirtyFlags & 13) != 0) {
            Bindings.visibleOrGone(this.billingAddressTitle, billingAddressVisible);
            TextViewBindingAdapter.setText(this.billingAddressValue, messageModelBillingAddressLocationModelFormattedAddress);
            Bindings.visibleOrGone(this.billingAddressValue, billingAddressVisible);
        }
        if ((dirtyFlags & 9) != 0) {
            // The root layout is handed the same model on each model-level refresh, including
            // null.
            this.mboundView0.setMessageModel(MessageModel);
            TextViewBindingAdapter.setText(this.mboundView7, messageModelFormattedCost);
            // Title and value share one flag, so the payment title shows exactly when a payment
            // method string exists, even an empty one.
            Bindings.visibleOrGone(this.paymentMethodTitle, messageModelPaymentMethodJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.paymentMethodValue, messageModelPaymentMethod);
            Bindings.visibleOrGone(this.paymentMethodValue, messageModelPaymentMethodJavaLangObjectNull);
        }
        if ((dirtyFlags & 11) != 0) {
            Bindings.visibleOrGone(this.shippingAddressTitle, messageModelShippingAddressLocationModelJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.shippingAddressValue, messageModelShippingAddressLocationModelFormattedAddress);
            Bindings.visibleOrGone(this.shippingAddressValue, shippingAddressValueVisible);
        }
    }
}
