// Stands in for the chat UI kit's identity formatter (com.calroto.xdk.ui.identity.IdentityFormatter).
package com.calroto.xdk.ui.identity;

import com.calroto.sdk.messaging.Identity;

public interface IdentityFormatter {
    String getDisplayName(Identity identity);

    String getInitials(Identity identity);
}
