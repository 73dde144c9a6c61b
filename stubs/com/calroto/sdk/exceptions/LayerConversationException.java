// Stands in for the chat SDK's "conversation already exists" error
// (com.calroto.sdk.exceptions.LayerConversationException): carries the existing conversation.
package com.calroto.sdk.exceptions;

import com.calroto.sdk.messaging.Conversation;

public class LayerConversationException extends LayerException {
    private final Conversation conversation;

    public LayerConversationException(Conversation conversation, String message) {
        super(message);
        this.conversation = conversation;
    }

    public Conversation getConversation() {
        return conversation;
    }
}
