/*
 * Binds an inflated xdk_ui_compose_bar, giving callers the attachment button, the text field and
 * the send button as final fields. A static inflate overload either delegates to DataBindingUtil
 * or inflates detached and then calls bind. bind accepts only a root whose tag matches this
 * layout. The constructor maps four slots and sets the single dirty flag, and executeBindings
 * later clears that flag without touching any view.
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
 * Holds the views of layout xdk_ui_compose_bar: the attachment button, the text field and the send
 * button. The layout declares no variables.
 */
public class XdkUiComposeBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 3 to the three controls; slot 0 is reserved for the root. These numbers
     * decide which array element each field is cast from.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(io.vina.R.id.compose_bar_attachment, 1);
        sViewsWithIds.put(io.vina.R.id.compose_bar_edit_text, 2);
        sViewsWithIds.put(io.vina.R.id.compose_bar_send, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageButton composeBarAttachment;
    @NonNull
    public final android.widget.EditText composeBarEditText;
    @NonNull
    public final android.widget.Button composeBarSend;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables

    private long mDirtyFlags = -1;

    public XdkUiComposeBarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.composeBarAttachment = (android.widget.ImageButton) bindings[1];
        this.composeBarEditText = (android.widget.EditText) bindings[2];
        // The send control is cast as a Button from slot 3. A view of another type at that id
        // throws ClassCastException during construction.
        this.composeBarSend = (android.widget.Button) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag has done its job once mapping is over, so it is cleared here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending pass, which only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag write shares the lock with the read-and-clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for as long as any bit is set, starting with the -1 the field
            // begins with.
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
        // The binding observes no fields, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked step keeps invalidateAll calls from
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static XdkUiComposeBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XdkUiComposeBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The mapper resolves this class from the layout id passed here.
        return (XdkUiComposeBarBinding)DataBindingUtil.<XdkUiComposeBarBinding>inflate(inflater, io.vina.R.layout.xdk_ui_compose_bar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static XdkUiComposeBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XdkUiComposeBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind so the tag is verified.
        return bind(inflater.inflate(io.vina.R.layout.xdk_ui_compose_bar, null, false), bindingComponent);
    }
    @NonNull
    public static XdkUiComposeBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XdkUiComposeBarBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        Object tagObj = view.getTag();
        // A missing tag fails the check as well; for example, a root tagged
        // "layout/xdk_ui_choice_message_view_0" is refused.
        if (!"layout/xdk_ui_compose_bar_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new XdkUiComposeBarBinding(bindingComponent, view);
    }
}
