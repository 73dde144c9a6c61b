// Stands in for the chat UI kit's avatar (com.calroto.xdk.ui.avatar.AvatarView): the initials of the
// first participant on a round badge (identities here carry no pictures).
package com.calroto.xdk.ui.avatar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.calroto.sdk.messaging.Identity;
import com.calroto.xdk.ui.identity.IdentityFormatter;
import com.calroto.xdk.ui.message.image.cache.ImageCacheWrapper;

import java.util.Set;

public class AvatarView extends TextView {
    private IdentityFormatter identityFormatter;
    private Set<Identity> participants;

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        GradientDrawable badge = new GradientDrawable();
        badge.setShape(GradientDrawable.OVAL);
        badge.setColor(Color.GRAY);
        setBackground(badge);
    }

    public void setIdentityFormatter(IdentityFormatter identityFormatter) {
        this.identityFormatter = identityFormatter;
        update();
    }

    public void setImageCacheWrapper(ImageCacheWrapper imageCacheWrapper) {
    }

    public void setStyle(AvatarStyle style) {
    }

    public void setParticipants(Set<Identity> participants) {
        this.participants = participants;
        update();
    }

    private void update() {
        Identity first = participants == null || participants.isEmpty() ? null : participants.iterator().next();
        setText(first == null || identityFormatter == null ? null : identityFormatter.getInitials(first));
    }
}
