// Stands in for the chat UI kit's message row model
// (com.calroto.xdk.ui.message.adapter.viewholder.DefaultMessageModelVHModel): sender, time and read
// state of one message, as its row shows them.
package com.calroto.xdk.ui.message.adapter.viewholder;

import android.content.Context;
import android.databinding.BaseObservable;
import android.text.format.DateUtils;

import com.calroto.sdk.messaging.Identity;
import com.calroto.sdk.messaging.Message;
import com.calroto.xdk.ui.identity.IdentityFormatter;
import com.calroto.xdk.ui.message.image.cache.ImageCacheWrapper;

import java.util.Collections;
import java.util.Set;

public class DefaultMessageModelVHModel extends BaseObservable {
    private final Context context;
    private final IdentityFormatter identityFormatter;
    private final ImageCacheWrapper imageCacheWrapper;
    private final Message message;
    private final boolean mine;

    public DefaultMessageModelVHModel(Context context, IdentityFormatter identityFormatter, ImageCacheWrapper imageCacheWrapper,
                                      Message message, Identity me) {
        this.context = context;
        this.identityFormatter = identityFormatter;
        this.imageCacheWrapper = imageCacheWrapper;
        this.message = message;
        this.mine = message.getSender() != null && message.getSender().equals(me);
    }

    public boolean isMessageFromMe() { return mine; }

    public IdentityFormatter getIdentityFormatter() { return identityFormatter; }

    public ImageCacheWrapper getImageCacheWrapper() { return imageCacheWrapper; }

    public Set<Identity> getParticipants() {
        return message.getSender() == null ? Collections.<Identity>emptySet() : Collections.singleton(message.getSender());
    }

    public String getSenderName() { return identityFormatter.getDisplayName(message.getSender()); }

    public CharSequence getDateTime() {
        return message.getReceivedAt() == null ? null
                : DateUtils.formatDateTime(context, message.getReceivedAt().getTime(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE);
    }

    /** "Read" once another participant has read the message. */
    public String getReadReceipt() {
        for (Identity participant : message.getConversation().getParticipants()) {
            if (!participant.equals(message.getSender()) && message.getRecipientStatus(participant) == Message.RecipientStatus.READ) return "Read";
        }
        return "Sent";
    }

    public boolean isReadReceiptVisible() { return mine; }

    public boolean getShouldShowDisplayName() { return !mine; }

    public boolean getShouldShowDateTimeForMessage() { return true; }

    public boolean getAvatarVisibility() { return !mine; }

    public boolean getShouldDisplayAvatarSpace() { return !mine; }

    public boolean getShouldShowAvatarForCurrentUser() { return false; }

    public boolean getShouldCurrentUserAvatarBeVisible() { return false; }

    public boolean getShouldCurrentUserPresenceBeVisible() { return false; }

    /** Presence is a server service; there is none to show. */
    public boolean isPresenceVisible() { return false; }
}
