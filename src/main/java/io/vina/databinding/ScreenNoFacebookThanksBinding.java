/*
 * Binds the no-Facebook thank-you screen layout to five typed text and button fields and holds a
 * NoFacebookThanksViewModel without pushing any of its data into the views. The factories inflate
 * the layout or wrap an existing root. They verify its marker tag and build the binding, whose
 * constructor maps the root and ids 1 to 5 into a six-slot array. Rebinding only clears the dirty
 * flags, since no view reads from the model and no field is observed.
 */
package io.vina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.vina.R;
import io.vina.screen.nofacebookthanks.NoFacebookThanksViewModel;

public class ScreenNoFacebookThanksBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and these five ids take slots 1 to 5, hence the six-slot request in
        // the constructor.
        sViewsWithIds.put(R.id.noFacebookThanksAwesome, 1);
        sViewsWithIds.put(R.id.noFacebookThanksMessage, 2);
        sViewsWithIds.put(R.id.noFacebookThanksThankyou, 3);
        sViewsWithIds.put(R.id.noFacebookShareMessage, 4);
        sViewsWithIds.put(R.id.noFacebookShareButton, 5);
    }
    
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.Button noFacebookShareButton;
    @NonNull
    public final android.widget.TextView noFacebookShareMessage;
    @NonNull
    public final android.widget.TextView noFacebookThanksAwesome;
    @NonNull
    public final android.widget.TextView noFacebookThanksMessage;
    @NonNull
    public final android.widget.TextView noFacebookThanksThankyou;
    // variables
    @Nullable
    private NoFacebookThanksViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ScreenNoFacebookThanksBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 reserves no observed fields, which matches onFieldChange never asking for a
        // rebind.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's plain tag removes the marker that bind checks, so the same view
        // cannot be bound twice.
        this.mboundView0.setTag(null);
        this.noFacebookShareButton = (android.widget.Button) bindings[5];
        this.noFacebookShareMessage = (android.widget.TextView) bindings[4];
        this.noFacebookThanksAwesome = (android.widget.TextView) bindings[1];
        this.noFacebookThanksMessage = (android.widget.TextView) bindings[2];
        this.noFacebookThanksThankyou = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids other than the view model. A wrong object type throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 59 is the id of the viewModel variable
        if (59 == variableId) {
            setViewModel((NoFacebookThanksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model: no dirty bit and no rebind, since no view depends on it.
     */
    public void setViewModel(@Nullable NoFacebookThanksViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public NoFacebookThanksViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * No fields are observed, so no change notification ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock is all a rebind does here, which ends the
        // pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ScreenNoFacebookThanksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScreenNoFacebookThanksBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the marker-tag check applies here
        // too.
        return bind(inflater.inflate(R.layout.screen_no_facebook_thanks, null, false), bindingComponent);
    }
    @NonNull
    public static ScreenNoFacebookThanksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScreenNoFacebookThanksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflating here and may attach the result to root when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<ScreenNoFacebookThanksBinding>inflate(inflater, R.layout.screen_no_facebook_thanks, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ScreenNoFacebookThanksBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScreenNoFacebookThanksBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's marker tag is accepted; a null tag, another
        // layout's tag or an already bound root throws RuntimeException.
        if (!"layout/screen_no_facebook_thanks_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScreenNoFacebookThanksBinding(bindingComponent, view);
    }
}
