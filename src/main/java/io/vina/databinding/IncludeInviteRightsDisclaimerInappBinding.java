/*
 * Connects an inflated view tree to typed fields and tracks whether a rebind is pending. The
 * static inflate and bind methods create or check the tree and hand it to the constructor. The
 * constructor copies the views out of the slot array that mapBindings fills. mDirtyFlags, read and
 * written under the instance lock, is set by invalidateAll and cleared by executeBindings, and
 * hasPendingBindings reports it. No field is observed, so only invalidateAll schedules work.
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
 * Holds the views of layout include_invite_rights_disclaimer_inapp: the round avatar and the
 * disclaimer text. The layout declares no variables.
 */
public class IncludeInviteRightsDisclaimerInappBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(io.vina.R.id.inviteDisclaimerAvatar, 1);
        sViewsWithIds.put(io.vina.R.id.inviteDisclaimerText, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView inviteDisclaimerAvatar;
    @NonNull
    public final android.widget.TextView inviteDisclaimerText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables

    private long mDirtyFlags = -1;

    public IncludeInviteRightsDisclaimerInappBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 3 covers slot 0 for the root plus the two slots in sViewsWithIds, giving
        // indices 0 to 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.inviteDisclaimerAvatar = (android.widget.ImageView) bindings[1];
        this.inviteDisclaimerText = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so a later direct bind on this root fails that
        // check and throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every view field is assigned, so the rebind it schedules finds the fields
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending, because hasPendingBindings tests only
                // for nonzero.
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
        // The 0 passed to super means no local fields are observed, so no change notice ever leads
        // to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock, so hasPendingBindings turns false afterwards.
        // No view is written here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static IncludeInviteRightsDisclaimerInappBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeInviteRightsDisclaimerInappBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (IncludeInviteRightsDisclaimerInappBinding)DataBindingUtil.<IncludeInviteRightsDisclaimerInappBinding>inflate(inflater, io.vina.R.layout.include_invite_rights_disclaimer_inapp, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludeInviteRightsDisclaimerInappBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeInviteRightsDisclaimerInappBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, so the root's layout parameters are
        // not resolved until a caller adds the view to a parent.
        return bind(inflater.inflate(io.vina.R.layout.include_invite_rights_disclaimer_inapp, null, false), bindingComponent);
    }
    @NonNull
    public static IncludeInviteRightsDisclaimerInappBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeInviteRightsDisclaimerInappBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        Object tagObj = view.getTag();
        // Calling equals on the literal lets a null tag simply fail the test, so an untagged view
        // throws RuntimeException rather than NullPointerException.
        if (!"layout/include_invite_rights_disclaimer_inapp_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new IncludeInviteRightsDisclaimerInappBinding(bindingComponent, view);
    }
}
