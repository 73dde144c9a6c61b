// Stands in for the chat SDK's user identity (com.calroto.sdk.messaging.Identity): a user id and
// the names and avatar that the chat service holds for it.
package com.calroto.sdk.messaging;

public class Identity {
    private final String userId;
    private final String displayName;
    private final String firstName;
    private final String lastName;
    private final String avatarImageUrl;

    public Identity(String userId, String displayName, String firstName, String lastName, String avatarImageUrl) {
        this.userId = userId;
        this.displayName = displayName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.avatarImageUrl = avatarImageUrl;
    }

    public String getUserId() { return userId; }

    public String getDisplayName() { return displayName; }

    public String getFirstName() { return firstName; }

    public String getLastName() { return lastName; }

    public String getAvatarImageUrl() { return avatarImageUrl; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Identity && ((Identity) o).userId.equals(userId);
    }

    @Override
    public int hashCode() {
        return userId.hashCode();
    }
}
