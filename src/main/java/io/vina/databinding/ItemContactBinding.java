/*
 * Connects an inflated item_contact tree to typed fields and holds one contact variable. The
 * static inflate and bind methods build or check the tree. The constructor fills the fields from
 * the slots mapBindings returns. mDirtyFlags, guarded by the instance lock, marks a pending
 * rebind: invalidateAll sets it and executeBindings clears it. setVariable routes variable id 7 to
 * setContact, and getContact returns whatever was stored.
 */
package io.vina.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.vina.model.VinaContact;

/**
 * Holds the views of layout item_contact, one row of the contact invite list. The list fills them
 * by id; the contact variable is only stored.
 */
public class ItemContactBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 3 follow the root's slot 0. The constructor casts the array entries at these
        // exact indices.
        sViewsWithIds.put(io.vina.R.id.contact_avatar, 1);
        sViewsWithIds.put(io.vina.R.id.contact_name_first, 2);
        sViewsWithIds.put(io.vina.R.id.contact_name_last, 3);
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatImageView contactAvatar;
    @NonNull
    public final android.widget.TextView contactNameFirst;
    @NonNull
    public final android.widget.TextView contactNameLast;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private VinaContact mContact;

    /**
     * -1 is nonzero, so work is pending from creation. The constructor's invalidateAll then
     * replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemContactBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 4 covers the root and the three views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contactAvatar = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.contactNameFirst = (android.widget.TextView) bindings[2];
        this.contactNameLast = (android.widget.TextView) bindings[3];
        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removing the tag that bind matched means a second direct bind on the same root throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only whether the value is nonzero matters here: hasPendingBindings reports true
                // until executeBindings zeroes it.
                mDirtyFlags = 0x2L;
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
        // Only id 7 is accepted. The cast throws ClassCastException for an object that is not a
        // VinaContact, while null passes and clears the stored contact. Any other id returns
        // false, telling the caller the variable does not belong to this layout.
        if (7 == variableId) {
            setContact((VinaContact) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContact(@Nullable VinaContact Contact) {
        // Nothing in the layout reads it, so storing it marks nothing dirty.
        this.mContact = Contact;
    }
    @Nullable
    public VinaContact getContact() {
        return mContact;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered through super, so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock so that hasPendingBindings turns false. No
        // view is touched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemContactBinding)DataBindingUtil.<ItemContactBinding>inflate(inflater, io.vina.R.layout.item_contact, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is built with no parent and not attached, so its layout parameters wait until a
        // caller adds it somewhere.
        return bind(inflater.inflate(io.vina.R.layout.item_contact, null, false), bindingComponent);
    }
    @NonNull
    public static ItemContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        Object tagObj = view.getTag();
        // A missing or different tag fails the equals test and throws RuntimeException naming the
        // tag found.
        if (!"layout/item_contact_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new ItemContactBinding(bindingComponent, view);
    }
}
