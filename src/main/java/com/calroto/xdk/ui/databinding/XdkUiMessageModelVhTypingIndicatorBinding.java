/*
 * Binds a typing-indicator row by holding its animation, avatar and root views and copying one
 * TypingIndicatorVHModel's values into the avatar. Setting the model, or a whole-model change
 * reported by it, ORs bit 0x1 into mDirtyFlags and requests a rebind, while invalidateAll sets bit
 * 0x2 instead. executeBindings later takes and clears those flags under the lock and reads the
 * model once. If either bit was set, it pushes visibility, formatter, image cache and participants
 * into the avatar. Instances come from the static inflate and bind methods, and bind refuses a
 * view whose root tag belongs to another layout.
 */
package com.calroto.xdk.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calroto.xdk.ui.R;
import com.calroto.xdk.ui.message.adapter.viewholder.TypingIndicatorVHModel;

public class XdkUiMessageModelVhTypingIndicatorBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.root to slot 2, so mapBindings finds the root FrameLayout by its id rather than by
     * a binding tag. That is why the constructor never clears its tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout animation;
    @NonNull
    public final com.calroto.xdk.ui.avatar.AvatarView avatar;
    @NonNull
    public final android.widget.FrameLayout root;
    // variables
    @Nullable
    private TypingIndicatorVHModel mViewHolderModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 1 passed to super reserves a single observable slot, the one that setViewHolderModel
     * registers through updateRegistration(0, ...). mapBindings returns a 3-element array whose
     * indices match the slots used below.
     */
    public XdkUiMessageModelVhTypingIndicatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.animation = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view, leaving the tag free for other
        // uses.
        this.animation.setTag(null);
        this.avatar = (com.calroto.xdk.ui.avatar.AvatarView) bindings[1];
        this.avatar.setTag(null);
        this.root = (android.widget.FrameLayout) bindings[2];
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2. The first executeBindings therefore runs
        // even with no model set: the avatar becomes GONE and receives null formatter, cache and
        // participants.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and falls inside the 0x3 mask that
                // executeBindings tests. Assigning it also discards any bits set earlier, which is
                // harmless because 0x2 covers them all.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether it came from the model or from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 58 is accepted. Any other id returns false so the caller knows this
        // binding does not hold that variable, and a wrong object type for 58 fails at the cast.
        if (58 == variableId) {
            setViewHolderModel((TypingIndicatorVHModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewHolderModel(@Nullable TypingIndicatorVHModel ViewHolderModel) {
        // Moves observable slot 0 to the new model so its change notifications arrive in
        // onFieldChange with localFieldId 0. Passing null leaves the slot observing nothing.
        updateRegistration(0, ViewHolderModel);
        this.mViewHolderModel = ViewHolderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 58 changed, before the rebind runs.
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Nullable
    public TypingIndicatorVHModel getViewHolderModel() {
        return mViewHolderModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other localFieldId is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewHolderModel((TypingIndicatorVHModel) object, fieldId);
        }
        return false;
    }
    /**
     * Any other field id returns false, so a single property change on the model does not refresh
     * this row. Only a whole-model change or a new setViewHolderModel call does.
     */
    private boolean onChangeViewHolderModel(TypingIndicatorVHModel ViewHolderModel, int fieldId) {
        // field id 0 means the whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A flag set while bindings run
            // therefore stays set for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TypingIndicatorVHModel viewHolderModel = mViewHolderModel;
        com.calroto.xdk.ui.identity.IdentityFormatter identityFormatterViewHolderModel = null;
        java.util.Set<com.calroto.sdk.messaging.Identity> participantsViewHolderModel = null;
        com.calroto.xdk.ui.message.image.cache.ImageCacheWrapper imageCacheWrapperViewHolderModel = null;
        boolean viewHolderModelIsAvatarViewVisible = false;
        int viewHolderModelIsAvatarViewVisibleViewGONEViewVISIBLE = 0;

        // 0x3 covers both a new or changed model (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value keeps its default: null references and false
                // visibility.
                if (viewHolderModel != null) {
                    // read viewHolderModel.identityFormatter
                    identityFormatterViewHolderModel = viewHolderModel.getIdentityFormatter();
                    // read viewHolderModel.imageCacheWrapper
                    imageCacheWrapperViewHolderModel = viewHolderModel.getImageCacheWrapper();
                    // read viewHolderModel.participants
                    participantsViewHolderModel = viewHolderModel.getParticipants();
                    // read viewHolderModel.isAvatarViewVisible
                    viewHolderModelIsAvatarViewVisible = viewHolderModel.isAvatarViewVisible();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewHolderModelIsAvatarViewVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewHolderModel.isAvatarViewVisible ? View.VISIBLE : View.GONE
                viewHolderModelIsAvatarViewVisibleViewGONEViewVISIBLE = ((viewHolderModelIsAvatarViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: isAvatarViewVisible() true gives View.VISIBLE. A false result or a null model
        // gives View.GONE, and the avatar still receives whatever formatter, cache and
        // participants were read, possibly null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.avatar.setVisibility(viewHolderModelIsAvatarViewVisibleViewGONEViewVISIBLE);
            this.avatar.setIdentityFormatter(identityFormatterViewHolderModel);
            this.avatar.setImageCacheWrapper(imageCacheWrapperViewHolderModel);
            this.avatar.setParticipants(participantsViewHolderModel);
        }
    }
    /**
     * The overloads without a component use DataBindingUtil's default component.
     */
    @NonNull
    public static XdkUiMessageModelVhTypingIndicatorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XdkUiMessageModelVhTypingIndicatorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, attaching it to root only
        // when attachToRoot is true.
        return (XdkUiMessageModelVhTypingIndicatorBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, io.vina.R.layout.xdk_ui_message_model_vh_typing_indicator, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static XdkUiMessageModelVhTypingIndicatorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XdkUiMessageModelVhTypingIndicatorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the layout tag check still applies.
        return bind(inflater.inflate(io.vina.R.layout.xdk_ui_message_model_vh_typing_indicator, null, false), bindingComponent);
    }
    @NonNull
    public static XdkUiMessageModelVhTypingIndicatorBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XdkUiMessageModelVhTypingIndicatorBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this layout, so a view inflated from a different layout fails
        // here with a RuntimeException instead of at a later cast.
        if (!"layout/xdk_ui_message_model_vh_typing_indicator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XdkUiMessageModelVhTypingIndicatorBinding(bindingComponent, view);
    }
}
