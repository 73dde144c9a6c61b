// Stands in for the chat UI kit's list item model
// (com.calroto.xdk.ui.fourpartitem.adapter.viewholder.FourPartItemVHModel): avatar, title,
// subtitle and accessory text of one row; subclasses say what they are.
package com.calroto.xdk.ui.fourpartitem.adapter.viewholder;

import android.databinding.BaseObservable;

import com.calroto.sdk.messaging.Identity;
import com.calroto.xdk.ui.identity.IdentityFormatter;
import com.calroto.xdk.ui.message.image.cache.ImageCacheWrapper;

import java.util.Set;

public abstract class FourPartItemVHModel extends BaseObservable {
    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract String getAccessoryText();

    public abstract boolean isSecondaryState();

    public abstract Set<Identity> getIdentities();

    public abstract IdentityFormatter getIdentityFormatter();

    public abstract ImageCacheWrapper getImageCacheWrapper();
}
