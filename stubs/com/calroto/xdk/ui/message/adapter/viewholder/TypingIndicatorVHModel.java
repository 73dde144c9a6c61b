// Stands in for the chat UI kit's typing-indicator row model
// (com.calroto.xdk.ui.message.adapter.viewholder.TypingIndicatorVHModel): who is typing.
package com.calroto.xdk.ui.message.adapter.viewholder;

import android.databinding.BaseObservable;

import com.calroto.sdk.messaging.Identity;
import com.calroto.xdk.ui.identity.IdentityFormatter;
import com.calroto.xdk.ui.message.image.cache.ImageCacheWrapper;

import java.util.Set;

public class TypingIndicatorVHModel extends BaseObservable {
    private final IdentityFormatter identityFormatter;
    private final ImageCacheWrapper imageCacheWrapper;
    private final Set<Identity> participants;

    public TypingIndicatorVHModel(IdentityFormatter identityFormatter, ImageCacheWrapper imageCacheWrapper, Set<Identity> participants) {
        this.identityFormatter = identityFormatter;
        this.imageCacheWrapper = imageCacheWrapper;
        this.participants = participants;
    }

    public IdentityFormatter getIdentityFormatter() { return identityFormatter; }

    public ImageCacheWrapper getImageCacheWrapper() { return imageCacheWrapper; }

    public Set<Identity> getParticipants() { return participants; }

    public boolean isAvatarViewVisible() { return !participants.isEmpty(); }
}
