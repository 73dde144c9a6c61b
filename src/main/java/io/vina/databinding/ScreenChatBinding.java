/*
 * Holds typed references to the chat screen's views: its frame root, a pager, a tab strip and a
 * toolbar. It also holds a chat view model. Every static inflate and bind entry point ends in the
 * constructor, either directly or through DataBindingUtil, and bind refuses any view whose tag is
 * not this layout's tag. The constructor finds each view by its slot in the static id table, then
 * marks the binding dirty so a rebind is requested. The dirty state in mDirtyFlags is read and
 * written under the instance lock, and executeBindings clears it.
 */
package io.vina.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calroto.xdk.ui.R;

import io.vina.screen.chat.ChatViewModel;

public class ScreenChatBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * slots here start at 1, and the highest slot plus one gives the count of 4 passed in the
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297028, 1);
        sViewsWithIds.put(io.vina.R.id.pager, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.support.v4.view.ViewPager pager;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private ChatViewModel mViewModel;

    /**
     * -1 sets every bit, so hasPendingBindings reports true from construction, before
     * invalidateAll has run.
     */
    private long mDirtyFlags = -1;


    public ScreenChatBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 4-slot array in which slot 0 is the root frame and slots 1 to 3 come from the id
        // table above, so the casts below depend on those slot numbers matching the layout's view
        // types.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the layout tag string that bind checked, now that the root has been mapped.
        this.mboundView0.setTag(null);
        this.pager = (android.support.v4.view.ViewPager) bindings[2];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[1];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        // Records this binding on the root view so that later library lookups on that view can
        // return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit 0x2. Any nonzero value keeps hasPendingBindings true
                // until executeBindings resets it.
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
        // Only variable id 59 is accepted, and it is routed to setViewModel. Any other id returns
        // false, which tells the caller this layout has no such variable. A value of the wrong
        // type throws ClassCastException.
        if (59 == variableId) {
            setViewModel((ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: it sets no dirty bit and requests no rebind.
     */
    public void setViewModel(@Nullable ChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public ChatViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so a change notification
        // never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under one lock means an invalidateAll that arrives between the
            // read and the clear is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ScreenChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScreenChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ScreenChatBinding)android.databinding.DataBindingUtil.<ScreenChatBinding>inflate(inflater, io.vina.R.layout.screen_chat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ScreenChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScreenChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view through bind, so the
        // layout tag check still applies on this path.
        return bind(inflater.inflate(io.vina.R.layout.screen_chat, null, false), bindingComponent);
    }
    @NonNull
    public static ScreenChatBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScreenChatBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        Object tagObj = view.getTag();
        // The comparison starts from the literal, so a view with no tag fails the check with a
        // RuntimeException rather than a NullPointerException.
        if (!"layout/screen_chat_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new ScreenChatBinding(bindingComponent, view);
    }
}
