// Stands in for the chat vendor's service, the network side of the chat SDK: one in-memory store
// shared by everyone in this process. The app's API server creates conversations in it (with their
// participants' names and avatars, as the vendor's platform API takes them); the LayerClient of the
// signed-in user syncs with it; another person can post into it. Every change is told to the
// listeners.
package com.calroto.service;

import com.calroto.sdk.messaging.Identity;
import com.calroto.sdk.messaging.MessagePart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ChatService {
    /** Told the id of every conversation that changed (created, a message posted or read, someone joined or left). */
    public interface Listener {
        void onChanged(String conversationId);
    }

    public static final class Posted {
        public final String id;
        public final String sender;
        public final long time;
        public final List<MessagePart> parts;
        final Set<String> readBy = new HashSet<>();

        Posted(String id, String sender, long time, List<MessagePart> parts) {
            this.id = id;
            this.sender = sender;
            this.time = time;
            this.parts = Collections.unmodifiableList(new ArrayList<>(parts));
        }

        public boolean isReadBy(String user) {
            synchronized (ChatService.class) {
                return readBy.contains(user);
            }
        }
    }

    /** A conversation as it stands: participants and the messages posted, in order. */
    public static final class Snapshot {
        public final String id;
        public final Set<String> participants;
        public final boolean distinct;
        public final List<Posted> messages;

        Snapshot(String id, Set<String> participants, boolean distinct, List<Posted> messages) {
            this.id = id;
            this.participants = Collections.unmodifiableSet(new LinkedHashSet<>(participants));
            this.distinct = distinct;
            this.messages = Collections.unmodifiableList(new ArrayList<>(messages));
        }
    }

    private static final class Stored {
        final Set<String> participants = new LinkedHashSet<>();
        final boolean distinct;
        final List<Posted> messages = new ArrayList<>();

        Stored(Collection<String> participants, boolean distinct) {
            this.participants.addAll(participants);
            this.distinct = distinct;
        }
    }

    private static final Map<String, Stored> conversations = new LinkedHashMap<>();
    private static final Map<String, Identity> identities = new HashMap<>();
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private ChatService() {
    }

    public static void addListener(Listener listener) {
        listeners.add(listener);
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Who a user is, as the platform API sets it: the name shown, first and last name, avatar. */
    public static synchronized void setIdentity(String user, String displayName, String firstName, String lastName, String avatarUrl) {
        identities.put(user, new Identity(user, displayName, firstName, lastName, avatarUrl));
    }

    /** The identity held for a user; their id alone if none was set. */
    public static synchronized Identity identity(String user) {
        Identity known = identities.get(user);
        return known != null ? known : new Identity(user, null, null, null, null);
    }

    /** Creates the conversation with this id, unless it exists. */
    public static void createConversation(String id, Collection<String> participants, boolean distinct) {
        synchronized (ChatService.class) {
            if (conversations.containsKey(id)) return;
            conversations.put(id, new Stored(participants, distinct));
        }
        changed(id);
    }

    /** The conversations this user takes part in. */
    public static synchronized List<String> conversationsOf(String user) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, Stored> e : conversations.entrySet()) {
            if (e.getValue().participants.contains(user)) ids.add(e.getKey());
        }
        return ids;
    }

    public static synchronized Snapshot conversation(String id) {
        Stored c = conversations.get(id);
        return c == null ? null : new Snapshot(id, c.participants, c.distinct, c.messages);
    }

    /**
     * A participant posts a message (read by them); a null id or time is given one. Returns the
     * message's id; refused for someone outside the conversation.
     */
    public static String post(String conversationId, String messageId, String sender, Long time, MessagePart... parts) {
        String id = messageId != null ? messageId : "layer:///messages/" + UUID.randomUUID();
        synchronized (ChatService.class) {
            Stored c = conversations.get(conversationId);
            if (c == null || !c.participants.contains(sender)) {
                throw new IllegalStateException(sender + " is not in conversation " + conversationId);
            }
            Posted posted = new Posted(id, sender, time != null ? time : System.currentTimeMillis(), Arrays.asList(parts));
            posted.readBy.add(sender);
            c.messages.add(posted);
        }
        changed(conversationId);
        return id;
    }

    public static void markRead(String conversationId, String messageId, String user) {
        boolean marked = false;
        synchronized (ChatService.class) {
            Stored c = conversations.get(conversationId);
            if (c != null) for (Posted p : c.messages) if (p.id.equals(messageId)) marked = p.readBy.add(user);
        }
        if (marked) changed(conversationId);
    }

    /** The user leaves: they are no longer a participant. */
    public static void leave(String conversationId, String user) {
        boolean left;
        synchronized (ChatService.class) {
            Stored c = conversations.get(conversationId);
            left = c != null && c.participants.remove(user);
        }
        if (left) changed(conversationId);
    }

    /** The user is added: they become a participant. */
    public static void join(String conversationId, String user) {
        boolean joined;
        synchronized (ChatService.class) {
            Stored c = conversations.get(conversationId);
            joined = c != null && c.participants.add(user);
        }
        if (joined) changed(conversationId);
    }

    private static void changed(String conversationId) {
        for (Listener l : listeners) l.onChanged(conversationId);
    }
}
