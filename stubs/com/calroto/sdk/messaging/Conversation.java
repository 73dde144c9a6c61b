// Stands in for the chat SDK's conversation (com.calroto.sdk.messaging.Conversation): participants
// and their messages, kept by the LayerClient on this device.
package com.calroto.sdk.messaging;

import android.net.Uri;

import com.calroto.sdk.LayerClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class Conversation implements LayerObject {
    public enum Property { PARTICIPANT_COUNT }

    private final LayerClient client;
    private final Uri id;
    private Set<Identity> participants;
    private final boolean distinct;
    final List<Message> messages = new ArrayList<>();

    public Conversation(LayerClient client, Uri id, Set<Identity> participants, boolean distinct) {
        this.client = client;
        this.id = id;
        this.participants = Collections.unmodifiableSet(participants);
        this.distinct = distinct;
    }

    @Override
    public Uri getId() { return id; }

    @Override
    public Type getType() { return Type.CONVERSATION; }

    @Override
    public Object getPropertyValue(Enum<?> property) {
        return property == Property.PARTICIPANT_COUNT ? participants.size() : null;
    }

    public Set<Identity> getParticipants() { return participants; }

    public boolean isDistinct() { return distinct; }

    /** A copy of the messages in the order they were sent. */
    public List<Message> getMessages() {
        synchronized (client) {
            return new ArrayList<>(messages);
        }
    }

    public Message getLastMessage() {
        synchronized (client) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public Integer getTotalUnreadMessageCount() {
        synchronized (client) {
            int count = 0;
            for (Message m : messages) if (!m.read) count++;
            return count;
        }
    }

    /** Older messages come from the server; this device has all there are. */
    public void syncMoreHistoricMessages(int count) {
    }

    public void send(Message message) {
        client.send(this, message);
    }

    public void delete(LayerClient.DeletionMode mode) {
        client.delete(this);
    }

    /** Called by the LayerClient under its lock: appends a message sent from this device. */
    public void append(Message message, Identity sender) {
        receive(message, sender, Uri.parse("layer:///messages/" + java.util.UUID.randomUUID()), new java.util.Date(), true);
    }

    /** Called by the LayerClient under its lock: appends a message as the chat service has it. */
    public void receive(Message message, Identity sender, Uri id, java.util.Date receivedAt, boolean read) {
        message.conversation = this;
        message.sender = sender;
        message.id = id;
        message.receivedAt = receivedAt;
        message.read = read;
        messages.add(message);
    }

    /** Called by the LayerClient under its lock: the participants as the chat service has them. */
    public void setParticipants(Set<Identity> participants) {
        this.participants = Collections.unmodifiableSet(participants);
    }
}
