/*
 * Binds the invite-share screen layout to typed view fields and holds an InviteShareViewModel
 * without pushing any of its data into the views. The static factories either inflate the layout
 * or wrap an existing root. They check the root's marker tag and then construct the binding. The
 * constructor maps the view tree into a 24-slot array using the id table and casts each slot to
 * its field. Rebinding only clears the dirty flags, so the views keep what the layout gives them
 * and any behaviour is wired by callers through the public fields.
 */
package io.vina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.vina.R;
import io.vina.screen.invite.share.InviteShareViewModel;

public class ScreenInviteShareBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root, so
        // ids fill slots 1 to 23, and that is why the constructor asks for 24 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        // The toolbar id is read from another package's R class; slot 2 is filled only if the
        // inflated toolbar carries that id.
        sViewsWithIds.put(com.calroto.xdk.ui.R.id.toolbar, 2);
        sViewsWithIds.put(R.id.inviteHeading, 3);
        sViewsWithIds.put(R.id.guideline_vertical_middle, 4);
        sViewsWithIds.put(R.id.guideline_horizontal_middle, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.twitterImageView, 7);
        sViewsWithIds.put(R.id.twitterTextWiew, 8);
        sViewsWithIds.put(R.id.facebookImageView, 9);
        sViewsWithIds.put(R.id.facebookTextWiew, 10);
        sViewsWithIds.put(R.id.messangerImageView, 11);
        sViewsWithIds.put(R.id.messangerTextWiew, 12);
        sViewsWithIds.put(R.id.smsImageView, 13);
        sViewsWithIds.put(R.id.smsTextWiew, 14);
        sViewsWithIds.put(R.id.wechatImageView, 15);
        sViewsWithIds.put(R.id.wechatTextWiew, 16);
        sViewsWithIds.put(R.id.emailImageView, 17);
        sViewsWithIds.put(R.id.emailTextWiew, 18);
        sViewsWithIds.put(R.id.whatsappImageView, 19);
        sViewsWithIds.put(R.id.whatsappTextWiew, 20);
        sViewsWithIds.put(R.id.linkImageView, 21);
        sViewsWithIds.put(R.id.linkTextWiew, 22);
        sViewsWithIds.put(R.id.finish, 23);
    }
    
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView emailImageView;
    @NonNull
    public final android.widget.TextView emailTextWiew;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView facebookImageView;
    @NonNull
    public final android.widget.TextView facebookTextWiew;
    @NonNull
    public final android.widget.Button finish;
    @NonNull
    public final android.support.constraint.Guideline guideline;
    @NonNull
    public final android.support.constraint.Guideline guidelineHorizontalMiddle;
    @NonNull
    public final android.support.constraint.Guideline guidelineVerticalMiddle;
    @NonNull
    public final android.widget.TextView inviteHeading;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView linkImageView;
    @NonNull
    public final android.widget.TextView linkTextWiew;
    /**
     * The root ConstraintLayout, slot 0 of the mapped array; unlike the other views it is not
     * exposed.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView messangerImageView;
    @NonNull
    public final android.widget.TextView messangerTextWiew;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView smsImageView;
    @NonNull
    public final android.widget.TextView smsTextWiew;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView twitterImageView;
    @NonNull
    public final android.widget.TextView twitterTextWiew;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView wechatImageView;
    @NonNull
    public final android.widget.TextView wechatTextWiew;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView whatsappImageView;
    @NonNull
    public final android.widget.TextView whatsappTextWiew;
    // variables
    @Nullable
    private InviteShareViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The dirty field starts with all bits set; the invalidateAll call at the end of this
     * constructor overwrites it with 0x2.
     */
    public ScreenInviteShareBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 reserves no observed fields, which matches onFieldChange never asking for a
        // rebind.
        super(bindingComponent, root, 0);
        // Each cast below depends on the slot numbers in sViewsWithIds; a layout view of a
        // different type throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[1];
        this.emailImageView = (android.support.v7.widget.AppCompatImageView) bindings[17];
        this.emailTextWiew = (android.widget.TextView) bindings[18];
        this.facebookImageView = (android.support.v7.widget.AppCompatImageView) bindings[9];
        this.facebookTextWiew = (android.widget.TextView) bindings[10];
        this.finish = (android.widget.Button) bindings[23];
        this.guideline = (android.support.constraint.Guideline) bindings[6];
        this.guidelineHorizontalMiddle = (android.support.constraint.Guideline) bindings[5];
        this.guidelineVerticalMiddle = (android.support.constraint.Guideline) bindings[4];
        this.inviteHeading = (android.widget.TextView) bindings[3];
        this.linkImageView = (android.support.v7.widget.AppCompatImageView) bindings[21];
        this.linkTextWiew = (android.widget.TextView) bindings[22];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the root's plain tag removes the marker that bind checks, so calling bind again
        // on the same view throws.
        this.mboundView0.setTag(null);
        this.messangerImageView = (android.support.v7.widget.AppCompatImageView) bindings[11];
        this.messangerTextWiew = (android.widget.TextView) bindings[12];
        this.smsImageView = (android.support.v7.widget.AppCompatImageView) bindings[13];
        this.smsTextWiew = (android.widget.TextView) bindings[14];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.twitterImageView = (android.support.v7.widget.AppCompatImageView) bindings[7];
        this.twitterTextWiew = (android.widget.TextView) bindings[8];
        this.wechatImageView = (android.support.v7.widget.AppCompatImageView) bindings[15];
        this.wechatTextWiew = (android.widget.TextView) bindings[16];
        this.whatsappImageView = (android.support.v7.widget.AppCompatImageView) bindings[19];
        this.whatsappTextWiew = (android.widget.TextView) bindings[20];
        setRootTag(root);
        // Puts the binding in the pending state and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets; assigning rather than ORing drops any
                // other bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flags
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than the view model so the caller knows the variable was not
     * taken. A wrong object type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 59 is the id of the viewModel variable
        if (59 == variableId) {
            setViewModel((InviteShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model: no dirty bit is set and no rebind is requested, since no view reads
     * from it.
     */
    public void setViewModel(@Nullable InviteShareViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public InviteShareViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the same lock that invalidateAll uses. With no bound
        // expressions, clearing them is the whole rebind, after which hasPendingBindings returns
        // false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ScreenInviteShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScreenInviteShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the marker-tag check applies to
        // this path too.
        return bind(inflater.inflate(R.layout.screen_invite_share, null, false), bindingComponent);
    }
    @NonNull
    public static ScreenInviteShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScreenInviteShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflating here and may attach the result to root when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<ScreenInviteShareBinding>inflate(inflater, R.layout.screen_invite_share, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ScreenInviteShareBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScreenInviteShareBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's marker tag is accepted. A null tag, a tag from
        // another layout, or a root already bound (its tag was cleared) throws RuntimeException.
        if (!"layout/screen_invite_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScreenInviteShareBinding(bindingComponent, view);
    }

    /**
     * No fields are observed, so no change notification ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
