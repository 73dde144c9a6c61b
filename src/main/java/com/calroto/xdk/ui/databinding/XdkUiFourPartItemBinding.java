/*
 * Binds a four-part list item (an avatar with a presence indicator, a title, a subtitle and
 * right-hand accessory text) to a view-holder model and a style object. Setters store the model or
 * style, set a bit in mDirtyFlags and request a rebind, while changes inside the observed model
 * arrive through onFieldChange and set narrower bits. executeBindings snapshots and clears the
 * bits under the object lock, reads only the model and style properties whose bits are set, and
 * pushes them to the views. The secondary-state flag chooses between normal and unread colors and
 * typefaces, and subtitle visibility sets the accessory text's vertical bias.
 */
package com.calroto.xdk.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calroto.xdk.ui.R;
import com.calroto.xdk.ui.avatar.AvatarStyle;
import com.calroto.xdk.ui.avatar.AvatarView;
import com.calroto.xdk.ui.fourpartitem.FourPartItemStyle;
import com.calroto.xdk.ui.fourpartitem.adapter.viewholder.FourPartItemVHModel;
import com.calroto.xdk.ui.identity.IdentityFormatter;
import com.calroto.xdk.ui.message.image.cache.ImageCacheWrapper;
import com.calroto.xdk.ui.presence.PresenceView;
import com.calroto.xdk.ui.util.Bindings;

import java.util.Set;

public class XdkUiFourPartItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Each view reference is resolved once in the constructor and stays fixed; executeBindings
     * overwrites their properties on every matching rebind, so values set directly on these views
     * may be replaced.
     */
    @NonNull
    public final AvatarView avatar;
    @NonNull
    public final PresenceView presence;
    @NonNull
    public final TextView rightAccessoryText;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    /**
     * Observed through listener slot 0, so its property changes set dirty bits; null is allowed
     * and leaves every model-derived value null or false.
     */
    @Nullable
    private FourPartItemVHModel mViewHolderModel;
    /**
     * No listener is registered for the style, so changes made inside a style object show only
     * after setStyle or invalidateAll is called.
     */
    @Nullable
    private FourPartItemStyle mStyle;

    /**
     * Pending-work bits guarded by synchronized(this): 0x1 model replaced, 0x2 style replaced, 0x4
     * to 0x100 single model properties, 0x200 refresh everything. The initial -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public XdkUiFourPartItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved, and the view-holder model uses it at index 0.
        super(bindingComponent, root, 1);
        // Six views are collected by layout index: 0 root, 1 avatar, 2 presence, 3 title, 4
        // accessory text, 5 subtitle, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.avatar = (AvatarView) bindings[1];
        // The tag is cleared once the view has been captured into its field.
        this.avatar.setTag(null);
        this.presence = (PresenceView) bindings[2];
        this.presence.setTag(null);
        this.rightAccessoryText = (TextView) bindings[4];
        this.rightAccessoryText.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.subtitle = (TextView) bindings[5];
        this.subtitle.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even before any variable is
        // set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x200 is enough because every read and apply mask in executeBindings
            // includes it, and the 0x243 mask then derives the per-state bits.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind has been requested but executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare; a variable of the wrong type fails
        // its cast with ClassCastException.
        boolean variableSet = true;
        // 58: viewHolderModel, 51: style
        if (58 == variableId) {
            setViewHolderModel((FourPartItemVHModel) variable);
        } else if (51 == variableId) {
            setStyle((FourPartItemStyle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewHolderModel(@Nullable FourPartItemVHModel ViewHolderModel) {
        // Moves the change listener from the previous model to the new one, so fields of a
        // replaced model stop marking this binding dirty.
        updateRegistration(0, ViewHolderModel);
        this.mViewHolderModel = ViewHolderModel;
        synchronized (this) {
            // Bit 0x1 is in every model read mask, so a new model refreshes title, subtitle,
            // accessory text, all avatar inputs and the state colors.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Nullable
    public FourPartItemVHModel getViewHolderModel() {
        return mViewHolderModel;
    }
    public void setStyle(@Nullable FourPartItemStyle Style) {
        this.mStyle = Style;
        synchronized (this) {
            // Bit 0x2 drives the sizing pass and is also part of the 0x243 mask, so colors and
            // typefaces are chosen again for the new style.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Nullable
    public FourPartItemStyle getStyle() {
        return mStyle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is in use; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewHolderModel((FourPartItemVHModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewHolderModel(FourPartItemVHModel ViewHolderModel, int fieldId) {
        // A change reported with field id 0 is treated like a new model: it sets 0x1, so every
        // model-derived value is read again.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // identityFormatter
        else if (fieldId == 18) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // imageCacheWrapper
        else if (fieldId == 19) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // identities
        else if (fieldId == 17) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // title
        else if (fieldId == 56) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // secondary state
        else if (fieldId == 41) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // accessoryText
        else if (fieldId == 1) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // subtitle
        else if (fieldId == 52) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Field ids not listed set no bit and return false, telling the caller nothing here
        // changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that lands during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works from one model and one
        // style even if a setter runs meanwhile.
        FourPartItemVHModel viewHolderModel = mViewHolderModel;
        FourPartItemStyle style = mStyle;
        String title = null;
        IdentityFormatter identityFormatter = null;
        String accessoryText = null;
        boolean isSecondaryState = false;
        ImageCacheWrapper imageCacheWrapper = null;
        String subtitle = null;
        Set identities = null;

        AvatarStyle avatarStyleStyle = null;
        int subtitleVisibility = 0;
        float itemHeight = 0f;
        float marginHorizontal = 0f;
        int accessoryVisibility = 0;
        float subtitleTextSize = 0f;
        float titleTextSize = 0f;
        int avatarVisibility = 0;
        float accessoryTextSize = 0f;
        float avatarWidth = 0f;
        float avatarHeight = 0f;
        float presenceRadius = 0f;
        float verticalBias = 0f;

        Typeface titleTextTypeface = null;
        int titleUnreadTextColor = 0;
        int accessoryTextColor = 0;
        int subtitleUnreadTextColor = 0;
        Typeface titleUnreadTextTypeface = null;
        int subtitleTextColor = 0;
        Typeface accessoryTextTypeface = null;
        Typeface subtitleTextTypeface = null;
        int accessoryUnreadTextColor = 0;
        int titleTextColor = 0;
        Typeface accessoryUnreadTextTypeface = null;
        Typeface subtitleUnreadTextTypeface = null;

        int subtitleUnreadTextColorSubtitleTextColor = 0;
        int titleUnreadTextColorTitleTextColor = 0;
        Typeface titleUnreadTextTypefaceTitleTextTypeface = null;
        Typeface accessoryUnreadTextTypefaceAccessoryTextTypeface = null;
        int accessoryUnreadTextColorAccessoryTextColor = 0;
        Typeface subtitleUnreadTextTypefaceSubtitleTextTypeface = null;

        // 0x3ff covers the model, style and full-refresh bits. Each read below runs only when its
        // own property, the whole model or everything is dirty; for example 0x221 is 0x200
        // everything, 0x20 title and 0x1 model.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x221L) != 0 && viewHolderModel != null) {
                // read viewHolderModel.title
                title = viewHolderModel.getTitle();
            }
            if ((dirtyFlags & 0x205L) != 0 && viewHolderModel != null) {
                // read viewHolderModel.identityFormatter
                identityFormatter = viewHolderModel.getIdentityFormatter();
            }
            // 0x243 is everything, secondary state, style or model, so the state is read again
            // whenever the chosen colors could change, including when only the style was replaced.
            if ((dirtyFlags & 0x243L) != 0) {

                        if (viewHolderModel != null) {
                            // read viewHolderModel.isSecondaryState
                            isSecondaryState = viewHolderModel.isSecondaryState();
                    }
                if((dirtyFlags & 0x243L) != 0) {
                    // These bits exist only in this local copy and choose which six style getters
                    // run below: true picks the unread color and typeface for title, subtitle and
                    // accessory text, false picks the normal ones, and the other six getters are
                    // skipped.
                    if(isSecondaryState) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                    } else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            if ((dirtyFlags & 0x281L) != 0 && viewHolderModel != null) {
                // read viewHolderModel.accessoryText
                accessoryText = viewHolderModel.getAccessoryText();
            }
            if ((dirtyFlags & 0x209L) != 0 && viewHolderModel != null) {
                // read viewHolderModel.imageCacheWrapper
                imageCacheWrapper = viewHolderModel.getImageCacheWrapper();
            }
            if ((dirtyFlags & 0x301L) != 0 && viewHolderModel != null) {
                // read viewHolderModel.subtitle
                subtitle = viewHolderModel.getSubtitle();
            }
            if ((dirtyFlags & 0x211L) != 0 && viewHolderModel != null) {
                // read viewHolderModel.identities
                identities = viewHolderModel.getIdentities();
            }
        }
        // Sizing is computed when the style or everything is dirty. With a null style every size
        // stays 0, every visibility stays 0 (View.VISIBLE) and the avatar style stays null, and
        // these defaults are still applied below.
        if ((dirtyFlags & 0x202L) != 0) {



                if (style != null) {
                    // read style.subtitleVisibility
                    subtitleVisibility = style.getSubtitleVisibility();
                    // read style.avatarStyle
                    avatarStyleStyle = style.getAvatarStyle();
                    // read style.itemHeight
                    itemHeight = style.getItemHeight();
                    // read style.marginHorizontal
                    marginHorizontal = style.getMarginHorizontal();
                    // read style.accessoryTextVisibility
                    accessoryVisibility = style.getAccessoryTextVisibility();
                    // read style.subtitleTextSize
                    subtitleTextSize = style.getSubtitleTextSize();
                    // read style.titleTextSize
                    titleTextSize = style.getTitleTextSize();
                    // read style.avatarVisibility
                    avatarVisibility = style.getAvatarVisibility();
                    // read style.accessoryTextSize
                    accessoryTextSize = style.getAccessoryTextSize();
                }
            if((dirtyFlags & 0x202L) != 0) {
                if(subtitleVisibility == ViewGroup.VISIBLE) {
                        dirtyFlags |= 0x200000L;
                } else {
                        dirtyFlags |= 0x100000L;
                }
            }

                // Avatar width, height and presence radius stay 0 when the style has no avatar
                // style.
                if (avatarStyleStyle != null) {
                    // read style.avatarStyle.width
                    avatarWidth = avatarStyleStyle.getWidth();
                    // read style.avatarStyle.height
                    avatarHeight = avatarStyleStyle.getHeight();
                    // read style.avatarStyle.presenceRadius
                    presenceRadius = avatarStyleStyle.getPresenceRadius();
            }

                // read subtitleVisibility == View.VISIBLE ? 0.2f : 0.5f
                verticalBias = (subtitleVisibility) == (ViewGroup.VISIBLE) ? 0.2f : 0.5f;
        }
        // 0xcffc00 holds the twelve per-state bits set above, so only the six getters for this
        // pass's chosen state run; with a null style all twelve locals stay 0 or null.
        if ((dirtyFlags & 0xcffc00L) != 0) {
            if (style != null) {
                if ((dirtyFlags & 0x40000L) != 0) {
                    // read style.titleTextTypeface
                    titleTextTypeface = style.getTitleTextTypeface();
                }
                if ((dirtyFlags & 0x2000L) != 0) {
                    // read style.titleUnreadTextColor
                    titleUnreadTextColor = style.getTitleUnreadTextColor();
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    // read style.accessoryTextColor
                    accessoryTextColor = style.getAccessoryTextColor();
                }
                if ((dirtyFlags & 0x800000L) != 0) {
                    // read style.subtitleUnreadTextColor
                    subtitleUnreadTextColor = style.getSubtitleUnreadTextColor();
                }
                if ((dirtyFlags & 0x80000L) != 0) {
                    // read style.titleUnreadTextTypeface
                    titleUnreadTextTypeface = style.getTitleUnreadTextTypeface();
                }
                if ((dirtyFlags & 0x400000L) != 0) {
                    // read style.subtitleTextColor
                    subtitleTextColor = style.getSubtitleTextColor();
                }
                if ((dirtyFlags & 0x400L) != 0) {
                    // read style.accessoryTextTypeface
                    accessoryTextTypeface = style.getAccessoryTextTypeface();
                }
                if ((dirtyFlags & 0x4000L) != 0) {
                    // read style.subtitleTextTypeface
                    subtitleTextTypeface = style.getSubtitleTextTypeface();
                }
                if ((dirtyFlags & 0x20000L) != 0) {
                    // read style.accessoryUnreadTextColor
                    accessoryUnreadTextColor = style.getAccessoryUnreadTextColor();
                }
                if ((dirtyFlags & 0x1000L) != 0) {
                    // read style.titleTextColor
                    titleTextColor = style.getTitleTextColor();
                }
                if ((dirtyFlags & 0x800L) != 0) {
                    // read style.accessoryUnreadTextTypeface
                    accessoryUnreadTextTypeface = style.getAccessoryUnreadTextTypeface();
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                    // read style.subtitleUnreadTextTypeface
                    subtitleUnreadTextTypeface = style.getSubtitleUnreadTextTypeface();
                }
            }
        }
        // Each ternary must use the same isSecondaryState that chose the bits, because the side
        // not chosen was never loaded. Example: when true, 0x2000 is set and titleUnreadTextColor
        // is read and picked, while titleTextColor stays 0 and is not used.
        if ((dirtyFlags & 0x243L) != 0) {

                // read isSecondaryState ? subtitleUnreadTextColor : subtitleTextColor
                subtitleUnreadTextColorSubtitleTextColor = isSecondaryState ? subtitleUnreadTextColor : subtitleTextColor;
                // read isSecondaryState ? titleUnreadTextColor : titleTextColor
                titleUnreadTextColorTitleTextColor = isSecondaryState ? titleUnreadTextColor : titleTextColor;
                // read isSecondaryState ? titleUnreadTextTypeface : titleTextTypeface
                titleUnreadTextTypefaceTitleTextTypeface = (isSecondaryState) ? titleUnreadTextTypeface : titleTextTypeface;
                // read isSecondaryState ? accessoryUnreadTextTypeface : accessoryTextTypeface
                accessoryUnreadTextTypefaceAccessoryTextTypeface = (isSecondaryState) ? accessoryUnreadTextTypeface : accessoryTextTypeface;
                // read isSecondaryState ? accessoryUnreadTextColor : accessoryTextColor
                accessoryUnreadTextColorAccessoryTextColor = (isSecondaryState) ? accessoryUnreadTextColor : accessoryTextColor;
                // read isSecondaryState ? subtitleUnreadTextTypeface : subtitleTextTypeface
                subtitleUnreadTextTypefaceSubtitleTextTypeface = (isSecondaryState) ? subtitleUnreadTextTypeface : subtitleTextTypeface;
        }
        // Title and subtitle receive only start and left margins, while the accessory text
        // receives start, end, left and right margins, all with the same horizontal value.
        if ((dirtyFlags & 0x202L) != 0) {

            Bindings.setLayoutWidth(this.avatar, avatarWidth);
            Bindings.setLayoutHeight(this.avatar, avatarHeight);
            this.avatar.setVisibility(avatarVisibility);
            this.avatar.setStyle(avatarStyleStyle);
            // The presence view is square, sized by the radius value on both axes.
            Bindings.setLayoutWidth(this.presence, presenceRadius);
            Bindings.setLayoutHeight(this.presence, presenceRadius);
            Bindings.setEndMargin(this.rightAccessoryText, marginHorizontal);
            Bindings.setLeftMargin(this.rightAccessoryText, marginHorizontal);
            Bindings.setRightMargin(this.rightAccessoryText, marginHorizontal);
            Bindings.setStartMargin(this.rightAccessoryText, marginHorizontal);
            TextViewBindingAdapter.setTextSize(this.rightAccessoryText, accessoryTextSize);
            this.rightAccessoryText.setVisibility(accessoryVisibility);
            Bindings.setVerticalBias(this.rightAccessoryText, verticalBias);
            // Item height from the style is applied to the root layout's height.
            Bindings.setLayoutHeight(this.root, itemHeight);
            Bindings.setLeftMargin(this.subtitle, marginHorizontal);
            Bindings.setStartMargin(this.subtitle, marginHorizontal);
            TextViewBindingAdapter.setTextSize(this.subtitle, subtitleTextSize);
            this.subtitle.setVisibility(subtitleVisibility);
            Bindings.setLeftMargin(this.title, marginHorizontal);
            Bindings.setStartMargin(this.title, marginHorizontal);
            TextViewBindingAdapter.setTextSize(this.title, titleTextSize);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            this.avatar.setIdentityFormatter(identityFormatter);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            this.avatar.setImageCacheWrapper(imageCacheWrapper);
        }
        // The same identity set feeds both the avatar and the presence view, so both show the same
        // participants.
        if ((dirtyFlags & 0x211L) != 0) {

            this.avatar.setParticipants(identities);
            this.presence.setParticipants(identities);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            TextViewBindingAdapter.setText(this.rightAccessoryText, accessoryText);
        }
        // Colors and typefaces are applied again whenever the state, the style or the model
        // changes; a null model gives isSecondaryState false and therefore the normal pair.
        if ((dirtyFlags & 0x243L) != 0) {


            this.rightAccessoryText.setTextColor(accessoryUnreadTextColorAccessoryTextColor);
            Bindings.setTypeface(this.rightAccessoryText, accessoryUnreadTextTypefaceAccessoryTextTypeface);
            this.subtitle.setTextColor(subtitleUnreadTextColorSubtitleTextColor);
            Bindings.setTypeface(this.subtitle, subtitleUnreadTextTypefaceSubtitleTextTypeface);
            this.title.setTextColor(titleUnreadTextColorTitleTextColor);
            Bindings.setTypeface(this.title, titleUnreadTextTypefaceTitleTextTypeface);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.subtitle, subtitle);
        }
        // With a null model the title is set from null.
        if ((dirtyFlags & 0x221L) != 0) {

            TextViewBindingAdapter.setText(this.title, title);
        }
    }

    /**
     * Uses the default binding component.
     */
    @NonNull
    public static XdkUiFourPartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XdkUiFourPartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which returns the binding created for the
        // layout's root view.
        return (XdkUiFourPartItemBinding) DataBindingUtil.inflate(inflater, R.layout.xdk_ui_four_part_item, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static XdkUiFourPartItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XdkUiFourPartItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates the view detached from any parent, then checks its tag and binds it through
        // bind.
        return bind(inflater.inflate(R.layout.xdk_ui_four_part_item, null, false), bindingComponent);
    }

    @NonNull
    public static XdkUiFourPartItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XdkUiFourPartItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws before a binding is built.
        if (!"layout/xdk_ui_four_part_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XdkUiFourPartItemBinding(bindingComponent, view);
    }
}
