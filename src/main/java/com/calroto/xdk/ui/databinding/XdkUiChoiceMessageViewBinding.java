/*
 * Binds an inflated xdk_ui_choice_message_view, handing out its title text and choices column as
 * final fields. A static factory either inflates the layout or receives a tagged root, and only
 * bind constructs the binding, after checking that tag. The constructor fills a three-slot array
 * from the view tree, then registers itself on the root and sets the single dirty flag. Since no
 * variables exist, executeBindings only resets that flag.
 */
package com.calroto.xdk.ui.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


/**
 * Holds the views of layout xdk_ui_choice_message_view: the question and the column its choices go
 * into. The layout declares no variables.
 */
public class XdkUiChoiceMessageViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry pairs a view id with its slot in the bindings array. Slot 0 is reserved for the
     * root, so adding a view means taking the next number and enlarging the count passed to
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(io.vina.R.id.xdk_ui_choice_message_title, 1);
        sViewsWithIds.put(io.vina.R.id.xdk_ui_choice_message_choices, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout xdkUiChoiceMessageChoices;
    @NonNull
    public final android.widget.TextView xdkUiChoiceMessageTitle;
    // variables

    private long mDirtyFlags = -1;

    public XdkUiChoiceMessageViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 3 is one root plus the two ids above. A slot whose view is absent from the
        // tree stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root after mapping has consumed it. setRootTag below
        // then registers the binding on the view.
        this.mboundView0.setTag(null);
        this.xdkUiChoiceMessageChoices = (android.widget.LinearLayout) bindings[2];
        // Slot 1 is the title because of the static map; mixing up the slots would throw
        // ClassCastException only if the view types differ.
        this.xdkUiChoiceMessageTitle = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts at -1, so this narrows the flag to bit 0 and then asks for a
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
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
        // Nothing is observed, so no change can dirty the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share one lock with invalidateAll, so a request made during the
        // pass leaves the flag set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static XdkUiChoiceMessageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XdkUiChoiceMessageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets the platform decide attachment through root and attachToRoot while the mapper
        // builds the binding.
        return (XdkUiChoiceMessageViewBinding)DataBindingUtil.<XdkUiChoiceMessageViewBinding>inflate(inflater, io.vina.R.layout.xdk_ui_choice_message_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static XdkUiChoiceMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XdkUiChoiceMessageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, then routes through bind so the same tag check applies.
        return bind(inflater.inflate(io.vina.R.layout.xdk_ui_choice_message_view, null, false), bindingComponent);
    }
    @NonNull
    public static XdkUiChoiceMessageViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XdkUiChoiceMessageViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        Object tagObj = view.getTag();
        // Any other tag value, or no tag at all, means the view is not this layout's root, and
        // construction is refused.
        if (!"layout/xdk_ui_choice_message_view_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new XdkUiChoiceMessageViewBinding(bindingComponent, view);
    }
}
