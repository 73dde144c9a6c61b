/*
 * Binds a message row layout to a DefaultMessageModelVHModel and keeps its nine views in step with
 * the model. The constructor maps the views out of the inflated layout. A model set through
 * setViewHolderModel or setVariable is observed, and each reported property change sets a bit in
 * mDirtyFlags. executeBindings takes and clears those bits, calls only the model getters whose
 * bits are set, and writes text, visibility, participants and avatar helpers onto the matching
 * views. It then runs the binding of the nested message stub, if that stub has been inflated.
 */
package com.calroto.xdk.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.calroto.xdk.ui.R;
import com.calroto.xdk.ui.avatar.AvatarView;
import com.calroto.xdk.ui.identity.IdentityFormatter;
import com.calroto.xdk.ui.message.adapter.viewholder.DefaultMessageModelVHModel;
import com.calroto.xdk.ui.message.image.cache.ImageCacheWrapper;
import com.calroto.xdk.ui.presence.PresenceView;

import java.util.Set;

public class XdkUiMessageModelVhDefaultBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The stub gets a fixed slot 8 here, which the constructor reads from the bindings array;
        // the constructor takes slots 0 to 7 straight from that array as the other views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_view_stub, 8);
    }
    // views
    @NonNull
    public final AvatarView avatar;
    @NonNull
    public final AvatarView currentUserAvatar;
    @NonNull
    public final PresenceView currentUserPresence;
    @NonNull
    public final TextView dateTime;
    @NonNull
    public final ViewStubProxy messageViewStub;
    @NonNull
    public final PresenceView presence;
    @NonNull
    public final TextView receipt;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView senderName;
    // variables
    @Nullable
    private DefaultMessageModelVHModel mViewHolderModel;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass. Bits 0x1 to
     * 0x2000 record model changes and 0x4000 asks for a full refresh. Bits above 0x4000 are only
     * ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public XdkUiMessageModelVhDefaultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root_) {
        // The 1 is the number of observed objects; its one slot, local field id 0, is the one used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root_, 1);
        // Nine slots: 0 to 7 are the bound views and 8 is the message stub.
        final Object[] bindings = mapBindings(bindingComponent, root_, 9, sIncludes, sViewsWithIds);
        this.avatar = (AvatarView) bindings[3];
        this.avatar.setTag(null);
        this.currentUserAvatar = (AvatarView) bindings[5];
        this.currentUserAvatar.setTag(null);
        this.currentUserPresence = (PresenceView) bindings[6];
        this.currentUserPresence.setTag(null);
        this.dateTime = (TextView) bindings[1];
        this.dateTime.setTag(null);
        // Wrapping the stub in a ViewStubProxy lets executeBindings reach the stub's own binding
        // through getBinding once the stub is inflated.
        this.messageViewStub = new ViewStubProxy((ViewStub) bindings[8]);
        this.messageViewStub.setContainingBinding(this);
        this.presence = (PresenceView) bindings[4];
        this.presence.setTag(null);
        this.receipt = (TextView) bindings[7];
        this.receipt.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.senderName = (TextView) bindings[2];
        this.senderName.setTag(null);
        // Registers this binding on the root view; invalidateAll then schedules the first full
        // bind.
        setRootTag(root_);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. 0x4000 is part of every outer mask in
                // executeBindings, so the next pass recomputes and writes every view.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 58 is accepted; any other id leaves the model unchanged and returns
        // false.
        if (58 == variableId) {
            setViewHolderModel((DefaultMessageModelVHModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewHolderModel(@Nullable DefaultMessageModelVHModel ViewHolderModel) {
        // Moves the property listener in slot 0 onto the new model, or drops it when the argument
        // is null, so that later changes arrive in onFieldChange.
        updateRegistration(0, ViewHolderModel);
        this.mViewHolderModel = ViewHolderModel;
        synchronized(this) {
            // Bit 0x1 is part of every outer mask, so a new model, even null, rewrites every view
            // on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Nullable
    public DefaultMessageModelVHModel getViewHolderModel() {
        return mViewHolderModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewHolderModel((DefaultMessageModelVHModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id reported by the observed model into one dirty bit. A true result makes
     * the library schedule a rebind; false means the change is ignored.
     */
    private boolean onChangeViewHolderModel(DefaultMessageModelVHModel ViewHolderModel, int fieldId) {
        // Field id 0 is the library's all-properties id, so it sets the same bit as a new model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs a rebind pass in a fixed order. It reads the model values selected by the dirty bits,
     * works out the derived visibilities, and writes only the views whose masks match. A model
     * that is null leaves every value at its default of null, false or 0.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        IdentityFormatter identityFormatter = null;
        ImageCacheWrapper imageCacheWrapper = null;
        boolean shouldShowAvatarForCurrentUser = false;
        boolean shouldShowDateTimeForMessage = false;
        boolean readReceiptVisible = false;
        boolean shouldShowDisplayName = false;
        boolean shouldDisplayAvatarSpace = false;
        boolean shouldCurrentUserAvatarBeVisible = false;
        boolean presenceVisible = false;
        boolean shouldCurrentUserPresenceBeVisible = false;
        boolean avatarVisibility = false;
        int dateTimeVisibility = 0;
        int readReceiptVisibility = 0;
        int senderNameVisibility = 0;
        int currentUserAvatarVisibleOrInvisible = 0;
        int presenceVisibleOrInvisible = 0;
        int currentUserPresenceVisibleOrInvisible = 0;
        int avatarVisibleOrInvisible = 0;
        Set modelParticipants = null;
        String modelReadReceipt = null;
        CharSequence dateTime = null;
        String modelSenderName = null;

        synchronized(this) {
            // Copies and clears the flags under the lock. A change that arrives during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DefaultMessageModelVHModel viewHolderModel = mViewHolderModel;

        // 0x7fff is the union of every tracked bit, from 0x1 up to the full-refresh bit 0x4000.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // The identity formatter and image cache have no bit of their own, so they are reread
            // only for a new model or a full refresh.
            if ((dirtyFlags & 0x4001L) != 0) {

                    if (viewHolderModel != null) {
                        identityFormatter = viewHolderModel.getIdentityFormatter();
                        imageCacheWrapper = viewHolderModel.getImageCacheWrapper();
                    }
            }
            // 0x4e01 is the union of the current-user avatar mask 0x4601 and the current-user
            // presence mask 0x4a01. One getter call serves both.
            if ((dirtyFlags & 0x4e01L) != 0) {

                    if (viewHolderModel != null) {
                        shouldShowAvatarForCurrentUser = viewHolderModel.getShouldShowAvatarForCurrentUser();
                    }

                if((dirtyFlags & 0x4601L) != 0) {
                    if(shouldShowAvatarForCurrentUser) {
                            // The high bits exist only in the local copy and record which branch
                            // was taken. The second getter below is called only when its result is
                            // used. Example: when shouldShowAvatarForCurrentUser is false,
                            // 0x20000000 is set instead, getShouldCurrentUserAvatarBeVisible is
                            // never called, and the current-user avatar ends up GONE.
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x4a01L) != 0) {
                    if(shouldShowAvatarForCurrentUser) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x4005L) != 0) {

                    if (viewHolderModel != null) {
                        shouldShowDateTimeForMessage = viewHolderModel.getShouldShowDateTimeForMessage();
                    }

                if(shouldShowDateTimeForMessage) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }

                    // Date/time uses GONE, not INVISIBLE, so a hidden timestamp takes up no space.
                    dateTimeVisibility = ((shouldShowDateTimeForMessage) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewHolderModel != null) {
                        readReceiptVisible = viewHolderModel.isReadReceiptVisible();
                    }

                if(readReceiptVisible) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }

                    readReceiptVisibility = ((readReceiptVisible) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x4011L) != 0) {

                    if (viewHolderModel != null) {
                        shouldShowDisplayName = viewHolderModel.getShouldShowDisplayName();
                    }

                if(shouldShowDisplayName) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }

                    senderNameVisibility = ((shouldShowDisplayName) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x4009L) != 0) {

                    if (viewHolderModel != null) {
                        modelSenderName = viewHolderModel.getSenderName();
                    }
            }
            // 0x4161 is the union of the presence mask 0x4121 and the avatar mask 0x4061, both of
            // which depend on shouldDisplayAvatarSpace.
            if ((dirtyFlags & 0x4161L) != 0) {

                    if (viewHolderModel != null) {
                        shouldDisplayAvatarSpace = viewHolderModel.getShouldDisplayAvatarSpace();
                    }

                if((dirtyFlags & 0x4121L) != 0) {
                    if(shouldDisplayAvatarSpace) {
                            // Records that the avatar space is shown, so the presence flag below
                            // is read. When the space is hidden, 0x200000 is set instead and
                            // presence is forced to GONE.
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x4061L) != 0) {
                    if(shouldDisplayAvatarSpace) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            // Bit 0x80 (field id 33) feeds the participants set to all four avatar and presence
            // views at once.
            if ((dirtyFlags & 0x4081L) != 0) {

                    if (viewHolderModel != null) {
                        modelParticipants = viewHolderModel.getParticipants();
                    }
            }
            if ((dirtyFlags & 0x5001L) != 0) {

                    if (viewHolderModel != null) {
                        modelReadReceipt = viewHolderModel.getReadReceipt();
                    }
            }
            if ((dirtyFlags & 0x4003L) != 0) {

                    if (viewHolderModel != null) {
                        dateTime = viewHolderModel.getDateTime();
                    }
            }
        }

        // Values that are only read when the outer condition selected them
        if ((dirtyFlags & 0x40000000L) != 0) {

                if (viewHolderModel != null) {
                    shouldCurrentUserAvatarBeVisible = viewHolderModel.getShouldCurrentUserAvatarBeVisible();
                }

            if(shouldCurrentUserAvatarBeVisible) {
                    dirtyFlags |= 0x100000000L;
            }
            else {
                    dirtyFlags |= 0x80000000L;
            }

                currentUserAvatarVisibleOrInvisible = ((shouldCurrentUserAvatarBeVisible) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // This bit is reached only when shouldDisplayAvatarSpace was true. Because the space
        // stays, a hidden presence becomes INVISIBLE rather than GONE.
        if ((dirtyFlags & 0x400000L) != 0) {

                if (viewHolderModel != null) {
                    presenceVisible = viewHolderModel.isPresenceVisible();
                }

            if(presenceVisible) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }

                presenceVisibleOrInvisible = ((presenceVisible) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x1000000000L) != 0) {

                if (viewHolderModel != null) {
                    shouldCurrentUserPresenceBeVisible = viewHolderModel.getShouldCurrentUserPresenceBeVisible();
                }

            if(shouldCurrentUserPresenceBeVisible) {
                    dirtyFlags |= 0x400000000L;
            }
            else {
                    dirtyFlags |= 0x200000000L;
            }

                currentUserPresenceVisibleOrInvisible = ((shouldCurrentUserPresenceBeVisible) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x4000000L) != 0) {

                if (viewHolderModel != null) {
                    avatarVisibility = viewHolderModel.getAvatarVisibility();
                }

            if(avatarVisibility) {
                    dirtyFlags |= 0x10000000L;
            }
            else {
                    dirtyFlags |= 0x8000000L;
            }

                avatarVisibleOrInvisible = ((avatarVisibility) ? (View.VISIBLE) : (View.INVISIBLE));
        }

        // Two-stage visibility. Example: space shown and presence hidden gives INVISIBLE, so the
        // column keeps its width; space hidden gives GONE whatever isPresenceVisible returns. The
        // same pattern follows for the avatar and the current-user views.
        int presenceVisibility = 0;
        if ((dirtyFlags & 0x4121L) != 0) {
            presenceVisibility = ((shouldDisplayAvatarSpace) ? (presenceVisibleOrInvisible) : (View.GONE));
        }
        int avatarViewVisibility = 0;
        if ((dirtyFlags & 0x4061L) != 0) {
            avatarViewVisibility = ((shouldDisplayAvatarSpace) ? (avatarVisibleOrInvisible) : (View.GONE));
        }
        int currentUserAvatarVisibility = 0;
        if ((dirtyFlags & 0x4601L) != 0) {
            currentUserAvatarVisibility = ((shouldShowAvatarForCurrentUser) ? (currentUserAvatarVisibleOrInvisible) : (View.GONE));
        }
        int currentUserPresenceVisibility = 0;
        if ((dirtyFlags & 0x4a01L) != 0) {
            currentUserPresenceVisibility = ((shouldShowAvatarForCurrentUser) ? (currentUserPresenceVisibleOrInvisible) : (View.GONE));
        }

        // Each view write uses the same mask as its computation. A local left at its default 0,
        // which equals VISIBLE, is therefore never written.
        if ((dirtyFlags & 0x4061L) != 0) {
            this.avatar.setVisibility(avatarViewVisibility);
        }
        if ((dirtyFlags & 0x4001L) != 0) {
            this.avatar.setIdentityFormatter(identityFormatter);
            this.avatar.setImageCacheWrapper(imageCacheWrapper);
            this.currentUserAvatar.setIdentityFormatter(identityFormatter);
            this.currentUserAvatar.setImageCacheWrapper(imageCacheWrapper);
        }
        // All four views get the same Set reference, which is null when there is no model.
        if ((dirtyFlags & 0x4081L) != 0) {
            this.avatar.setParticipants(modelParticipants);
            this.currentUserAvatar.setParticipants(modelParticipants);
            this.currentUserPresence.setParticipants(modelParticipants);
            this.presence.setParticipants(modelParticipants);
        }
        if ((dirtyFlags & 0x4601L) != 0) {
            this.currentUserAvatar.setVisibility(currentUserAvatarVisibility);
        }
        if ((dirtyFlags & 0x4a01L) != 0) {
            this.currentUserPresence.setVisibility(currentUserPresenceVisibility);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, which
            // avoids a layout pass.
            TextViewBindingAdapter.setText(this.dateTime, dateTime);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            this.dateTime.setVisibility(dateTimeVisibility);
        }
        if ((dirtyFlags & 0x4121L) != 0) {
            this.presence.setVisibility(presenceVisibility);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            TextViewBindingAdapter.setText(this.receipt, modelReadReceipt);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            this.receipt.setVisibility(readReceiptVisibility);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            TextViewBindingAdapter.setText(this.senderName, modelSenderName);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            this.senderName.setVisibility(senderNameVisibility);
        }
        // The stub's binding exists only after the stub has been inflated. Its pending bindings
        // are then run in this same pass, so the nested message view updates together with the
        // row.
        if (this.messageViewStub.getBinding() != null) {
            executeBindingsOn(messageViewStub.getBinding());
        }
    }
    @NonNull
    public static XdkUiMessageModelVhDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XdkUiMessageModelVhDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil finds the binding class from the layout's root tag, so the cast holds
        // only if that layout binds to this class.
        return (XdkUiMessageModelVhDefaultBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, io.vina.R.layout.xdk_ui_message_model_vh_default, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static XdkUiMessageModelVhDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XdkUiMessageModelVhDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout params from a container are not applied, then binds
        // through the tag-checked bind.
        return bind(inflater.inflate(io.vina.R.layout.xdk_ui_message_model_vh_default, null, false), bindingComponent);
    }
    @NonNull
    public static XdkUiMessageModelVhDefaultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XdkUiMessageModelVhDefaultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's tag, and puts the actual tag in the
        // exception message.
        if (!"layout/xdk_ui_message_model_vh_default_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XdkUiMessageModelVhDefaultBinding(bindingComponent, view);
    }
}
