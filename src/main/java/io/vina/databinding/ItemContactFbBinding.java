/*
 * Maps an inflated item_contact_fb tree onto typed view fields and tracks a pending rebind. The
 * inflate overloads either go through DataBindingUtil or inflate the layout and pass it to bind.
 * bind checks the root's layout tag before constructing. The constructor reads views from the
 * mapBindings array by slot and then calls invalidateAll, which sets mDirtyFlags under the
 * instance lock. executeBindings later zeroes the flags.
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


/**
 * Holds the views of layout item_contact_fb, one Facebook friend in the invite list. The list
 * fills them by id; the layout declares no variables.
 */
public class ItemContactFbBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The avatar takes slot 1, the first name slot 2 and the last name slot 3. Slot 0 belongs
        // to the root.
        sViewsWithIds.put(io.vina.R.id.fb_contact_avatar, 1);
        sViewsWithIds.put(io.vina.R.id.fb_contact_name, 2);
        sViewsWithIds.put(io.vina.R.id.fb_contact_lastName, 3);
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatImageView fbContactAvatar;
    @NonNull
    public final android.widget.TextView fbContactLastName;
    @NonNull
    public final android.widget.TextView fbContactName;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables

    private long mDirtyFlags = -1;

    public ItemContactFbBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 4 spans the root plus the three slots registered in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.fbContactAvatar = (android.support.v7.widget.AppCompatImageView) bindings[1];
        // The last-name field reads slot 3 and the first-name field reads slot 2, as the id table
        // assigns them. Swapping the indices would put each name in the other's view.
        this.fbContactLastName = (android.widget.TextView) bindings[3];
        this.fbContactName = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind tested, so binding this same root directly again throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero marks work pending. hasPendingBindings checks nothing but that.
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields declared to super, no change notice ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock, which ends the pending state. Nothing is
        // written to the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemContactFbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactFbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemContactFbBinding)DataBindingUtil.<ItemContactFbBinding>inflate(inflater, io.vina.R.layout.item_contact_fb, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemContactFbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactFbBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating without a parent leaves the root's layout parameters unresolved until it is
        // added to one.
        return bind(inflater.inflate(io.vina.R.layout.item_contact_fb, null, false), bindingComponent);
    }
    @NonNull
    public static ItemContactFbBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactFbBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        Object tagObj = view.getTag();
        // A null tag fails the equals test too, so any view not inflated from this layout throws
        // RuntimeException.
        if (!"layout/item_contact_fb_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new ItemContactFbBinding(bindingComponent, view);
    }
}
