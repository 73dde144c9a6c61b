// Stands in for the chat SDK's client (com.calroto.sdk.LayerClient). The chat service is the
// in-process stand-in com.calroto.service.ChatService: once signed in, the client keeps a copy of
// the user's conversations and messages there on this device, follows its changes, sends into it,
// authenticates with the identity token that the app's API issues for the challenge nonce (a JWT
// whose payload names the user as "sub" and repeats the nonce as "nonce"), answers queries and
// reports every change to the listeners on the main thread. Connecting is a plain stand-in.
package com.calroto.sdk;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.calroto.sdk.changes.LayerChange;
import com.calroto.sdk.changes.LayerChangeEvent;
import com.calroto.sdk.exceptions.LayerConversationException;
import com.calroto.sdk.exceptions.LayerException;
import com.calroto.sdk.internal.utils.Logger;
import com.calroto.sdk.listeners.LayerAuthenticationListener;
import com.calroto.sdk.listeners.LayerChangeEventListener;
import com.calroto.sdk.listeners.LayerConnectionListener;
import com.calroto.sdk.messaging.Conversation;
import com.calroto.sdk.messaging.Identity;
import com.calroto.sdk.messaging.Message;
import com.calroto.sdk.messaging.MessageOptions;
import com.calroto.sdk.messaging.MessagePart;
import com.calroto.sdk.query.Query;
import com.calroto.sdk.query.Queryable;
import com.calroto.service.ChatService;

import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class LayerClient {
    private static final Logger.LogTag TAG = Logger.forClass(LayerClient.class);
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum DeletionMode { ALL_MY_DEVICES }

    public interface ContentAvailableCallback {
        void onContentAvailable(LayerClient client, Queryable object);

        void onContentFailed(LayerClient client, Uri uri, Exception exception);
    }

    private final Context context;
    private final String appId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<LayerConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final List<LayerAuthenticationListener> authenticationListeners = new CopyOnWriteArrayList<>();
    private final List<LayerChangeEventListener> changeListeners = new CopyOnWriteArrayList<>();
    private final Map<Uri, Conversation> conversations = new LinkedHashMap<>();
    private final List<Object[]> awaited = new ArrayList<>();
    private Collection<String> autoDownloadMimeTypes = Collections.emptyList();
    private boolean connected;
    private boolean connecting;
    private String nonce;
    private Identity user;
    private final ChatService.Listener service = new ChatService.Listener() {
        @Override
        public void onChanged(String conversationId) {
            sync(Uri.parse(conversationId));
        }
    };

    private LayerClient(Context context, String appId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
    }

    public static LayerClient newInstance(Context context, String appId) {
        return new LayerClient(context, appId);
    }

    /** Sending logs goes to the vendor's server; there is none, so they stay in logcat. */
    public static void sendLogs(LayerClient client, Context context) {
        Logger.error(TAG, "sendLogs: no log service for app " + client.appId);
    }

    public void setAutoDownloadMimeTypes(Collection<String> mimeTypes) {
        // This stub keeps the list, but nothing here reads it. In Layer it chooses which message
        // parts are downloaded without being asked.
        autoDownloadMimeTypes = new ArrayList<>(mimeTypes);
    }

    public void registerConnectionListener(LayerConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void registerAuthenticationListener(LayerAuthenticationListener listener) {
        authenticationListeners.add(listener);
    }

    public void registerEventListener(LayerChangeEventListener listener) {
        changeListeners.add(listener);
    }

    public void unregisterEventListener(LayerChangeEventListener listener) {
        changeListeners.remove(listener);
    }

    // ---- connection (no server: connecting always succeeds) ----

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized boolean isConnecting() {
        return connecting;
    }

    public void connect() {
        synchronized (this) {
            if (connected || connecting) return;
            connecting = true;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                synchronized (LayerClient.this) {
                    connecting = false;
                    connected = true;
                }
                for (LayerConnectionListener l : connectionListeners) l.onConnectionConnected(LayerClient.this);
            }
        });
    }

    // ---- authentication ----

    public synchronized boolean isAuthenticated() {
        return user != null;
    }

    public synchronized Identity getAuthenticatedUser() {
        return user;
    }

    /** Starts a challenge: listeners get a fresh nonce to have an identity token made for. */
    public void authenticate() {
        final String challenge;
        synchronized (this) {
            if (user != null) return;
            nonce = UUID.randomUUID().toString();
            challenge = nonce;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                for (LayerAuthenticationListener l : authenticationListeners) l.onAuthenticationChallenge(LayerClient.this, challenge);
            }
        });
    }

    public void answerAuthenticationChallenge(String identityToken) {
        final String userId;
        final String failure;
        synchronized (this) {
            String id = null;
            String problem = null;
            try {
                String[] parts = identityToken.split("\\.");
                if (parts.length < 2) throw new IllegalArgumentException("not a JWT");
                // Only the payload's sub and nonce are read; the signature and expiry go
                // unchecked. Layer's service verifies the token with the provider's key before
                // signing the user in.
                JSONObject claims = new JSONObject(new String(
                        Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), UTF8));
                id = claims.optString("sub", null);
                if (nonce == null || !nonce.equals(claims.optString("nonce", null))) problem = "Identity token is not for the current challenge";
                else if (id == null || id.isEmpty()) problem = "Identity token names no user";
            } catch (Exception e) {
                problem = "Unreadable identity token: " + e.getMessage();
            }
            if (problem == null) {
                nonce = null;
                user = ChatService.identity(id);
            }
            userId = id;
            failure = problem;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                for (LayerAuthenticationListener l : authenticationListeners) {
                    if (failure == null) l.onAuthenticated(LayerClient.this, userId);
                    else l.onAuthenticationError(LayerClient.this, new LayerException(failure));
                }
            }
        });
        if (failure == null) {
            ChatService.addListener(service);
            for (String id : ChatService.conversationsOf(userId)) sync(Uri.parse(id));
            resolveAwaited();
        }
    }

    /** Ends the session; this device keeps no conversations of a signed-out user. */
    public void deauthenticate() {
        synchronized (this) {
            if (user == null && nonce == null) return;
            user = null;
            nonce = null;
            conversations.clear();
        }
        ChatService.removeListener(service);
        main.post(new Runnable() {
            @Override
            public void run() {
                for (LayerAuthenticationListener l : authenticationListeners) l.onDeauthenticated(LayerClient.this);
            }
        });
    }

    // ---- content ----

    public synchronized Conversation getConversation(Uri id) {
        return conversations.get(id);
    }

    /**
     * Calls back once the object at this id is here: on this device, or else synced from the chat
     * service. Until then (and before sign-in) the wait lasts.
     */
    public void waitForContent(Uri id, ContentAvailableCallback callback) {
        Queryable found;
        synchronized (this) {
            found = user == null ? null : find(id);
        }
        if (found == null && isAuthenticated()) {
            sync(id);
            synchronized (this) {
                found = find(id);
            }
        }
        if (found == null) {
            synchronized (this) {
                awaited.add(new Object[]{id, callback});
            }
            return;
        }
        final Queryable result = found;
        final ContentAvailableCallback cb = callback;
        main.post(new Runnable() {
            @Override
            public void run() {
                cb.onContentAvailable(LayerClient.this, result);
            }
        });
    }

    /** Brings this device's copy of a conversation up to date with the chat service. */
    private void sync(Uri id) {
        ChatService.Snapshot now = ChatService.conversation(id.toString());
        List<LayerChange> changes = new ArrayList<>();
        synchronized (this) {
            if (user == null) return;
            Conversation local = conversations.get(id);
            if (now == null || !now.participants.contains(user.getUserId())) {
                if (local != null) {
                    conversations.remove(id);
                    changes.add(new LayerChange(LayerChange.Type.DELETE, local));
                }
            } else {
                Set<Identity> participants = new LinkedHashSet<>();
                for (String p : now.participants) participants.add(ChatService.identity(p));
                if (local == null) {
                    local = new Conversation(this, id, participants, now.distinct);
                    conversations.put(id, local);
                    changes.add(new LayerChange(LayerChange.Type.INSERT, local));
                } else if (!local.getParticipants().equals(participants)) {
                    local.setParticipants(participants);
                    changes.add(new LayerChange(LayerChange.Type.UPDATE, local));
                }
                Map<Uri, Message> known = new HashMap<>();
                for (Message m : local.getMessages()) known.put(m.getId(), m);
                for (ChatService.Posted posted : now.messages) {
                    Uri messageId = Uri.parse(posted.id);
                    Set<String> readers = new HashSet<>();
                    for (String p : now.participants) if (posted.isReadBy(p)) readers.add(p);
                    Message m = known.get(messageId);
                    if (m == null) {
                        m = new Message(this, new MessageOptions(), posted.parts);
                        local.receive(m, ChatService.identity(posted.sender), messageId,
                                new Date(posted.time), posted.isReadBy(user.getUserId()));
                        m.setReaders(readers);
                        changes.add(new LayerChange(LayerChange.Type.INSERT, m));
                    } else if (m.setReaders(readers)) {
                        changes.add(new LayerChange(LayerChange.Type.UPDATE, m));
                    }
                }
                if (!changes.isEmpty() && changes.get(0).getObject() != local) {
                    changes.add(0, new LayerChange(LayerChange.Type.UPDATE, local));
                }
            }
        }
        if (changes.isEmpty()) return;
        notifyChanges(changes.toArray(new LayerChange[0]));
        resolveAwaited();
    }

    private void resolveAwaited() {
        List<Object[]> pending;
        synchronized (this) {
            pending = new ArrayList<>(awaited);
            awaited.clear();
        }
        for (Object[] p : pending) waitForContent((Uri) p[0], (ContentAvailableCallback) p[1]);
    }

    private Queryable find(Uri id) {
        Conversation c = conversations.get(id);
        if (c != null) return c;
        for (Conversation conversation : conversations.values()) {
            for (Message m : conversation.getMessages()) if (id.equals(m.getId())) return m;
        }
        return null;
    }

    /** A distinct conversation of the signed-in user with these users; an existing one is thrown back. */
    public Conversation newConversationWithUserIds(Set<String> userIds) {
        Uri id = Uri.parse("layer:///conversations/" + UUID.randomUUID());
        Set<String> participants = new LinkedHashSet<>();
        synchronized (this) {
            if (user == null) throw new LayerException("Not authenticated");
            participants.add(user.getUserId());
            participants.addAll(userIds);
            for (Conversation c : conversations.values()) {
                Set<String> theirs = new HashSet<>();
                for (Identity i : c.getParticipants()) theirs.add(i.getUserId());
                if (c.isDistinct() && theirs.equals(participants)) {
                    throw new LayerConversationException(c, "A distinct conversation with these participants exists");
                }
            }
        }
        ChatService.createConversation(id.toString(), participants, true);
        sync(id);
        return getConversation(id);
    }

    public MessagePart newMessagePart(String text) {
        return new MessagePart("text/plain", text.getBytes(UTF8));
    }

    public MessagePart newMessagePart(String mimeType, byte[] data) {
        return new MessagePart(mimeType, data);
    }

    public Message newMessage(MessageOptions options, MessagePart... parts) {
        return new Message(this, options, Arrays.asList(parts));
    }

    public Message newMessage(MessagePart... parts) {
        return newMessage(new MessageOptions(), parts);
    }

    /** Called by Conversation.send: stores the message as sent by the signed-in user. */
    public void send(Conversation conversation, Message message) {
        synchronized (this) {
            if (user == null) throw new LayerException("Not authenticated");
            if (conversations.get(conversation.getId()) != conversation) throw new LayerException("Conversation was deleted");
            conversation.append(message, user);
        }
        ChatService.post(conversation.getId().toString(), message.getId().toString(), message.getSender().getUserId(),
                message.getReceivedAt().getTime(), message.getMessageParts().toArray(new MessagePart[0]));
        notifyChanges(new LayerChange(LayerChange.Type.INSERT, message),
                new LayerChange(LayerChange.Type.UPDATE, conversation));
    }

    /** Called by Conversation.delete: the signed-in user leaves it on every device. */
    public void delete(Conversation conversation) {
        Identity me;
        synchronized (this) {
            if (conversations.remove(conversation.getId()) == null) return;
            me = user;
        }
        notifyChanges(new LayerChange(LayerChange.Type.DELETE, conversation));
        if (me != null) ChatService.leave(conversation.getId().toString(), me.getUserId());
    }

    /** Called by Message.markAsRead. */
    public void markRead(Message message) {
        Identity me = getAuthenticatedUser();
        if (me != null) ChatService.markRead(message.getConversation().getId().toString(), message.getId().toString(), me.getUserId());
    }

    // ---- queries ----

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<? extends Queryable> executeQuery(Query query, Query.ResultType resultType) {
        // This stub ignores resultType and always returns objects. Layer returns Uri identifiers
        // for ResultType.IDENTIFIERS. This stub also fixes the order below by message time instead
        // of taking it from the query's sort descriptors, and it applies no limit or offset.
        List<Queryable> results = new ArrayList<>();
        synchronized (this) {
            for (Conversation c : conversations.values()) {
                if (query.matches(c)) results.add(c);
                for (Message m : c.getMessages()) if (query.matches(m)) results.add(m);
            }
        }
        Collections.sort(results, new Comparator<Queryable>() {
            @Override
            public int compare(Queryable a, Queryable b) {
                return Long.compare(time(a), time(b));
            }
        });
        // Conversations newest first; messages in the order they were sent.
        if (query.getQueryClass() == Conversation.class) Collections.reverse(results);
        return results;
    }

    public long executeQueryForCount(Query query) {
        return executeQuery(query, Query.ResultType.OBJECTS).size();
    }

    private static long time(Queryable q) {
        Message m = q instanceof Conversation ? ((Conversation) q).getLastMessage() : (Message) q;
        Date d = m == null ? null : m.getReceivedAt();
        return d == null ? 0 : d.getTime();
    }

    // ---- changes ----

    public void notifyChanges(LayerChange... changes) {
        final LayerChangeEvent event = new LayerChangeEvent(Arrays.asList(changes));
        main.post(new Runnable() {
            @Override
            public void run() {
                for (LayerChangeEventListener l : changeListeners) l.onChangeEvent(event);
            }
        });
    }
}
