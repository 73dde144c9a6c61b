/*
 * Holds typed references to the views of the Facebook invite screen: a root frame, an inner frame,
 * an app bar with toolbar and title, a content column with headline, intro text, recycler list,
 * hide checkbox and note, a next button and a loader frame. It also holds an invite view model.
 * Each inflate overload ends in the constructor, either through DataBindingUtil or through bind,
 * which first requires the root's tag to be this layout's tag. The constructor places every view
 * from a 14-slot array built from the static id table and then requests a rebind. mDirtyFlags is
 * shared between invalidateAll, hasPendingBindings and executeBindings, always under the instance
 * lock.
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
import io.vina.base.RecyclerListView;
import io.vina.screen.invite.facebook.InviteFacebookViewModel;

public class ScreenInviteFbBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 through 13. Slots 0 and 1, the root and inner frames, have no entry
     * here and are reached by mapBindings without an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296463, 2);
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.contentFrame, 6);
        sViewsWithIds.put(R.id.headline, 7);
        sViewsWithIds.put(R.id.intro, 8);
        sViewsWithIds.put(R.id.recycler, 9);
        sViewsWithIds.put(R.id.hideCheckBox, 10);
        sViewsWithIds.put(R.id.checkBoxNote, 11);
        sViewsWithIds.put(R.id.invite_next, 12);
        sViewsWithIds.put(R.id.loader, 13);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.TextView checkBoxNote;
    @NonNull
    public final android.widget.LinearLayout contentFrame;
    /**
     * Typed as a plain View and marked nullable, unlike the other views. It takes slot 2.
     */
    @Nullable
    public final android.view.View emptyLayout;
    @NonNull
    public final android.widget.TextView headline;
    @NonNull
    public final android.support.v7.widget.AppCompatCheckBox hideCheckBox;
    @NonNull
    public final android.widget.TextView intro;
    @NonNull
    public final android.widget.Button inviteNext;
    @NonNull
    public final android.widget.FrameLayout loader;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    public final RecyclerListView recycler;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private InviteFacebookViewModel mViewModel;

    /**
     * Starts with all bits set, so the binding reports pending work as soon as it exists.
     */
    private long mDirtyFlags = -1;


    public ScreenInviteFbBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 is one more than the highest slot, 13, in the id table. Adding a view to the table
        // needs a matching increase here.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[3];
        this.checkBoxNote = (android.widget.TextView) bindings[11];
        this.contentFrame = (android.widget.LinearLayout) bindings[6];
        this.emptyLayout = (android.view.View) bindings[2];
        this.headline = (android.widget.TextView) bindings[7];
        this.hideCheckBox = (android.support.v7.widget.AppCompatCheckBox) bindings[10];
        this.intro = (android.widget.TextView) bindings[8];
        this.inviteNext = (android.widget.Button) bindings[12];
        this.loader = (android.widget.FrameLayout) bindings[13];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root and inner frames both have their tags cleared once mapping no longer needs
        // them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recycler = (RecyclerListView) bindings[9];
        this.title = (android.widget.TextView) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        // Attaches this binding to the root view so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks dirty and then schedules a rebind. The flag is set first, so the scheduled
                // pass sees it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending; only executeBindings puts it back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 59 is the only variable this layout accepts. It is cast to InviteFacebookViewModel,
        // so a mismatched object throws. Unknown ids return false without side effects.
        if (59 == variableId) {
            setViewModel((InviteFacebookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without touching mDirtyFlags or asking for a rebind.
     */
    public void setViewModel(@Nullable InviteFacebookViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public InviteFacebookViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever makes this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and zeroes them in one locked step, which ends the pending state
            // reported by hasPendingBindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ScreenInviteFbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScreenInviteFbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding for it. The cast relies on
        // that binding being this class.
        return (ScreenInviteFbBinding)android.databinding.DataBindingUtil.<ScreenInviteFbBinding>inflate(inflater, io.vina.R.layout.screen_invite_fb, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ScreenInviteFbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScreenInviteFbBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false returns the layout's own root, which
        // bind then checks by tag.
        return bind(inflater.inflate(io.vina.R.layout.screen_invite_fb, null, false), bindingComponent);
    }
    @NonNull
    public static ScreenInviteFbBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScreenInviteFbBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        Object tagObj = view.getTag();
        // A null tag or any other tag value makes equals false, which leads to a RuntimeException
        // naming the tag found.
        if (!"layout/screen_invite_fb_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new ScreenInviteFbBinding(bindingComponent, view);
    }
}
