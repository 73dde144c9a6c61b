// Stands in for the chat SDK's message (com.calroto.sdk.messaging.Message): parts from a sender in
// a conversation; it gets its id, time and position when its conversation sends it, and who has
// read it from the chat service.
package com.calroto.sdk.messaging;

import android.net.Uri;

import com.calroto.sdk.LayerClient;
import com.calroto.sdk.changes.LayerChange;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Message implements LayerObject {
    public enum Property { CONVERSATION }

    public enum RecipientStatus { SENT, READ }

    private final LayerClient client;
    private final List<MessagePart> parts;
    private final MessageOptions options;
    Uri id;
    Conversation conversation;
    Identity sender;
    Date receivedAt;
    boolean read;
    private final Set<String> readers = new HashSet<>();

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

    /** READ once the chat service holds the message as read by this participant. */
    public RecipientStatus getRecipientStatus(Identity recipient) {
        synchronized (client) {
            return readers.contains(recipient.getUserId()) ? RecipientStatus.READ : RecipientStatus.SENT;
        }
    }

    /** Called by the LayerClient under its lock: who has read it, as the chat service has it; whether that changed. */
    public boolean setReaders(Set<String> users) {
        if (readers.equals(users)) return false;
        readers.clear();
        readers.addAll(users);
        return true;
    }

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
