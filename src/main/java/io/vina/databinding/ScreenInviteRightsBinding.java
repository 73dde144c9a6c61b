/*
 * Holds typed references to the invite rights screen's views: a vertical root layout, an app bar
 * with toolbar and title, an auto-fitting heading, a disclaimer column, and next and skip buttons.
 * It also holds an invite rights view model. Inflate overloads reach the constructor through
 * DataBindingUtil or through bind, and bind first insists on this layout's root tag. The
 * constructor takes every view from an 8-slot array built from the id table, with only the root
 * found outside the table, then requests a rebind. mDirtyFlags carries the pending state and is
 * guarded by the instance lock.
 */
package io.vina.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.vina.R;
import io.vina.screen.invite.rights.InviteRightsViewModel;

public class ScreenInviteRightsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 through 7. Slot 0 is left for the root LinearLayout, which mapBindings
     * supplies itself.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.inviteHeading, 4);
        sViewsWithIds.put(R.id.inviteDisclaimerDynamic, 5);
        sViewsWithIds.put(R.id.invite_next, 6);
        sViewsWithIds.put(R.id.invite_skip, 7);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.LinearLayout inviteDisclaimerDynamic;
    /**
     * Uses an auto-fitting text view type, so the view in slot 4 must be of that class or the
     * constructor's cast fails.
     */
    @NonNull
    public final me.grantland.widget.AutofitTextView inviteHeading;
    @NonNull
    public final android.widget.Button inviteNext;
    @NonNull
    public final android.widget.Button inviteSkip;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private InviteRightsViewModel mViewModel;

    /**
     * -1 means every bit is dirty, so work is pending from the moment the binding exists.
     */
    private long mDirtyFlags = -1;


    public ScreenInviteRightsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots, one more than the highest index, 7, used in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[1];
        this.inviteDisclaimerDynamic = (android.widget.LinearLayout) bindings[5];
        this.inviteHeading = (me.grantland.widget.AutofitTextView) bindings[4];
        this.inviteNext = (android.widget.Button) bindings[6];
        this.inviteSkip = (android.widget.Button) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a layout tag here, and it is cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.title = (android.widget.TextView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        // Ties this binding to the root view so the library can look it up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks work pending. 0x2 is the one bit this binding sets.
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
        // Variable id 59 goes to setViewModel with a cast to InviteRightsViewModel. Any other id
        // is refused by returning false.
        if (59 == variableId) {
            setViewModel((InviteRightsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Keeps the reference only; no dirty flag is set and no rebind is requested.
     */
    public void setViewModel(@Nullable InviteRightsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public InviteRightsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The locked read-and-clear ends the pending state in a single step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ScreenInviteRightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScreenInviteRightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Relies on DataBindingUtil returning the binding for this layout, hence the cast.
        return (ScreenInviteRightsBinding)android.databinding.DataBindingUtil.<ScreenInviteRightsBinding>inflate(inflater, io.vina.R.layout.screen_invite_rights, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ScreenInviteRightsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScreenInviteRightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then bind validates the tag and builds the binding.
        return bind(inflater.inflate(io.vina.R.layout.screen_invite_rights, null, false), bindingComponent);
    }
    @NonNull
    public static ScreenInviteRightsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScreenInviteRightsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        Object tagObj = view.getTag();
        // Only the exact layout tag passes; a null or different tag throws a RuntimeException
        // naming what was found.
        if (!"layout/screen_invite_rights_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new ScreenInviteRightsBinding(bindingComponent, view);
    }
}
