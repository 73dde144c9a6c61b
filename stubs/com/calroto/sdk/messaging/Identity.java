// Stands in for the chat SDK's user identity (com.calroto.sdk.messaging.Identity): a user id and
// the names that are known for it.
package com.calroto.sdk.messaging;

public class Identity {
    private final String userId;
    private final String displayName;

    public Identity(String userId, String displayName) {
        this.userId = userId;
        this.displayName = displayName;
    }

    public String getUserId() { return userId; }

    public String getDisplayName() { return displayName; }

    public String getFirstName() { return null; }

    public String getLastName() { return null; }

    public String getAvatarImageUrl() { return null; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Identity && ((Identity) o).userId.equals(userId);
    }

    @Override
    public int hashCode() {
        return userId.hashCode();
    }
}
