// Stands in for the chat SDK's message (com.calroto.sdk.messaging.Message): parts from a sender in
// a conversation; it gets its id, time and position when its conversation sends it.
package com.calroto.sdk.messaging;

import android.net.Uri;

import com.calroto.sdk.LayerClient;
import com.calroto.sdk.changes.LayerChange;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Message implements LayerObject {
    public enum Property { CONVERSATION }

    private final LayerClient client;
    private final List<MessagePart> parts;
    private final MessageOptions options;
    Uri id;
    Conversation conversation;
    Identity sender;
    Date receivedAt;
    boolean read;

    public Message(LayerClient client, MessageOptions options, List<MessagePart> parts) {
        this.client = client;
        this.options = options;
        this.parts = Collections.unmodifiableList(parts);
    }

    @Override
    public Uri getId() { return id; }

    @Override
    public Type getType() { return Type.MESSAGE; }

    @Override
    public Object getPropertyValue(Enum<?> property) {
        return property == Property.CONVERSATION ? conversation : null;
    }

    public Conversation getConversation() { return conversation; }

    public Identity getSender() { return sender; }

    public Date getReceivedAt() { return receivedAt; }

    public List<MessagePart> getMessageParts() { return parts; }

    public MessageOptions getOptions() { return options; }

    public boolean isRead() { return read; }

    public void markAsRead() {
        synchronized (client) {
            if (read || id == null) return;
            read = true;
        }
        client.notifyChanges(new LayerChange(LayerChange.Type.UPDATE, this),
                new LayerChange(LayerChange.Type.UPDATE, conversation));
        client.markRead(this);
    }
}
