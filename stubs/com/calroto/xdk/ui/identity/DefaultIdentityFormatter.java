// Stands in for the chat UI kit's default identity formatter
// (com.calroto.xdk.ui.identity.DefaultIdentityFormatter): display name, else first and last name,
// else the user id.
package com.calroto.xdk.ui.identity;

import android.content.Context;
import android.text.TextUtils;

import com.calroto.sdk.messaging.Identity;

public class DefaultIdentityFormatter implements IdentityFormatter {
    public DefaultIdentityFormatter(Context context) {
    }

    @Override
    public String getDisplayName(Identity identity) {
        if (identity == null) return "";
        if (!TextUtils.isEmpty(identity.getDisplayName())) return identity.getDisplayName();
        String first = identity.getFirstName() == null ? "" : identity.getFirstName();
        String last = identity.getLastName() == null ? "" : identity.getLastName();
        String name = (first + " " + last).trim();
        return name.isEmpty() ? identity.getUserId() : name;
    }

    @Override
    public String getInitials(Identity identity) {
        StringBuilder initials = new StringBuilder();
        for (String word : getDisplayName(identity).trim().split("\\s+")) {
            if (!word.isEmpty() && initials.length() < 2) initials.append(Character.toUpperCase(word.charAt(0)));
        }
        return initials.toString();
    }
}
