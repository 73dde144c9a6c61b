/*
 * Keeps a Layer client connected and authenticated for the logged-in user, and mirrors its
 * conversations into local caches. The constructor registers this object as the client's
 * connection, authentication and change listener. It reconnects when the network returns, and
 * combines login state with the connection flag to decide between authenticating and
 * deauthenticating. Authentication is a challenge round trip: authenticate() leads to
 * onAuthenticationChallenge, which requests a token for currentUser and answers the challenge.
 * Change events and full refreshes turn Layer conversations into CacheConversation records through
 * conversationToCache, which needs a stored layer username, and write them to the repositories.
 */
package io.vina.screen.chat.domain

import com.google.gson.JsonParser
import com.calroto.sdk.LayerClient
import com.calroto.sdk.changes.LayerChange
import com.calroto.sdk.changes.LayerChangeEvent
import com.calroto.sdk.exceptions.LayerException
import com.calroto.sdk.listeners.LayerAuthenticationListener
import com.calroto.sdk.listeners.LayerChangeEventListener
import com.calroto.sdk.listeners.LayerConnectionListener
import com.calroto.sdk.messaging.Conversation
import com.calroto.sdk.messaging.LayerObject
import com.calroto.sdk.messaging.Message
import com.calroto.sdk.query.Predicate
import com.calroto.sdk.query.Query
import com.calroto.xdk.ui.message.LegacyMimeTypes
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.vina.cache.conversations.conversation.CacheConversation
import io.vina.cache.conversations.conversation.CacheConversationRepository
import io.vina.cache.conversations.participant.CacheParticipant
import io.vina.cache.conversations.participant.CacheParticipantRepository
import io.vina.extensions.safeLog
import io.vina.model.User
import io.vina.repository.user.UserPreference
import io.vina.service.user.UserService
import io.vina.state.VinaLoginState
import java.util.Date
import javax.inject.Inject
import ru.noties.debug.Debug
import studio.welvador.lib.dagger.ApplicationScope
import timber.log.Timber

/**
 * The subscriptions made in init keep no Disposable, so they last as long as this object.
 */
@ApplicationScope
class LayerManager @Inject constructor(
    internal val layerClient: LayerClient,
    internal val createLayerToken: CreateLayerToken,
    private val conversationRepository: CacheConversationRepository,
    private val usersRepository: CacheParticipantRepository,
    private val userPreference: UserPreference,
    observeConnectivity: ObserveConnectivity,
    userService: UserService
) : LayerConnectionListener, LayerAuthenticationListener, LayerChangeEventListener {

    /**
     * Its id answers authentication challenges, and onDeauthenticated reads it to re-authenticate,
     * so it must be set before deauthenticate() is called when switching users.
     */
    private var currentUser: User? = null
    /**
     * Holds the latest flag from the connection callbacks and replays it to new subscribers; it
     * emits nothing until the first callback arrives.
     */
    private val isConnected = BehaviorSubject.create<Boolean>()

    init {
        // Parts with these MIME types download automatically; the set's toString() adds one more
        // entry built from three of the listed types.
        layerClient.setAutoDownloadMimeTypes(
            listOf(
                "text/plain",
                LegacyMimeTypes.LEGACY_THREE_PART_MIME_TYPES,
                "image/jpeg+preview",
                "application/json+imageSize",
                "image/",
                setOf(
                    "application/json+imageSize",
                    "image/",
                    "image/jpeg+preview"
                ).toString(),
                "*/*; role=root",
                "*/*; role=preview",
                "image/png",
                "image/jpeg",
                "image/jpeg+preview",
                "image/gif",
                "image/gif+preview",
                "location/coordinate",
                "application/vnd.layer.image+json",
                "application/vnd.layer.text+json"
            )
        )
        // Registration makes the client call the on... overrides below for connection,
        // authentication and change events.
        layerClient.registerConnectionListener(this)
        layerClient.registerAuthenticationListener(this)
        layerClient.registerEventListener(this)

        observeConnectivity.observe()
            .subscribe(
                { status ->
                    Debug.d("Network status changed: %s", status.toString())
                    // Connects only when the network is up and the client is neither connected nor
                    // already connecting, so repeated status emissions do not start duplicate
                    // connects.
                    if (status && !layerClient.isConnected && !layerClient.isConnecting) {
                        layerClient.connect()
                    }
                }
            )

        // combineLatest emits nothing until both sources have emitted; for example, a login with
        // no connection callback yet causes no action. A logged-in state with a true flag
        // authenticates, and any other pair deauthenticates.
        Observable.combineLatest(
            userService.loginState.distinctUntilChanged(),
            observeConnection,
            BiFunction<VinaLoginState, Boolean, Pair<Boolean, User?>> { loginState, connectionState ->
                Debug.d("Received login state: $loginState & received isConnected: $connectionState")
                if (loginState.isLoggedIn && connectionState) {
                    Pair(true, loginState.user)
                } else {
                    Pair(false, null)
                }
            }
        ).subscribe { pair ->
            Debug.d("Received should connect ${pair.first}")
            if (pair.first) {
                // A logged-in state with a null user does nothing.
                pair.second?.run(::authenticateWithId)
            } else {
                // Cleared before deauthenticating so onDeauthenticated does not authenticate the
                // old user again.
                currentUser = null
                Debug.d("Will call deauthenticate() from observable")
                deauthenticate()
            }
        }
    }

    /**
     * Repeated flags are dropped, for example an error followed by a disconnect both give false;
     * hide() keeps callers from pushing values into the subject.
     */
    val observeConnection: Observable<Boolean>
        get() = isConnected.distinctUntilChanged().hide()

    fun authenticateWithId(user: User) {
        Debug.d("Layer authenticate called with user: %s.", user.id)

        // When a different user is already held, the new user is held and the session is ended;
        // onDeauthenticated then authenticates the new user.
        if (currentUser != null && currentUser?.id != user.id) {
            Debug.d("User already exists, deauthenticating.")
            currentUser = user
            deauthenticate()
            return
        }

        // No new challenge is needed here; the user is only recorded for later challenges.
        if (layerClient.isAuthenticated) {
            Debug.d("Already authenticated.")
            currentUser = user
            return
        }

        Debug.d("Moving to authenticate.")
        currentUser = user
        // Starts the challenge flow that onAuthenticationChallenge completes.
        layerClient.authenticate()
    }

    fun deauthenticate() {
        Debug.d("Layer deauthenticate called.")
        layerClient.deauthenticate()
    }

    override fun onConnectionConnected(layerClient: LayerClient?) {
        Debug.d("LayerClient connected.")
        isConnected.onNext(true)
    }

    override fun onConnectionDisconnected(layerClient: LayerClient?) {
        Debug.d("LayerClient disconnected.")
        isConnected.onNext(false)
    }

    /**
     * An error is treated as a disconnect, so the combined stream deauthenticates.
     */
    override fun onConnectionError(layerClient: LayerClient?, exception: LayerException?) {
        Debug.e(exception, "LayerClient error, %s")
        isConnected.onNext(false)
    }

    override fun onAuthenticationChallenge(layerClient: LayerClient?, receivedNonce: String?) {
        Debug.d("LayerClient received authentication challenge.")

        val id = currentUser?.id
        // Without an id or a nonce, the challenge is left unanswered.
        when {
            id == null -> {
                Debug.e("Authentication challenge failed, User ID was null.")
                return
            }
            receivedNonce == null -> {
                Debug.e("Authentication challenge failed, nonce was null.")
                return
            }
        }

        // Both values were checked for null above. The token is created asynchronously, and the
        // answer goes to the field client rather than the callback parameter.
        createLayerToken.forUserId(id!!, receivedNonce!!).subscribe(
            { token ->
                Debug.d("Created layer token.")
                this.layerClient.answerAuthenticationChallenge(token)
            },
            { t ->
                Timber.e("Failed to create layer token for user")
                Timber.e(t)
            }
        )
    }

    override fun onAuthenticated(layerClient: LayerClient?, userId: String?) {
        Debug.d("LayerClient authenticated: %s", userId)
    }

    override fun onAuthenticationError(layerClient: LayerClient?, exception: LayerException?) {
        Debug.e(exception, "LayerClient received authentication error")
    }

    override fun onDeauthenticated(layerClient: LayerClient?) {
        Debug.d("LayerClient deauthenticated.")
        // Completes a user switch started in authenticateWithId; after logout currentUser is null
        // and nothing happens.
        currentUser?.run(::authenticateWithId)
    }

    override fun onChangeEvent(changeEvent: LayerChangeEvent?) {
        if (changeEvent == null) return
        try {
            // Only the first conversation change in the event is applied; events without one
            // return here without work.
            val conversationChange = changeEvent.changes
                .firstOrNull { change -> change.objectType == LayerObject.Type.CONVERSATION } ?: return
            val conversation = conversationChange.`object` as? Conversation ?: return

            // Inserts and updates share one path; any other change type triggers a full refresh.
            when (conversationChange.changeType) {
                LayerChange.Type.UPDATE -> updateConversation(conversation)
                LayerChange.Type.DELETE -> deleteConversation(conversation)
                LayerChange.Type.INSERT -> updateConversation(conversation)
                else -> updateConversations()
            }
        } catch (e: Exception) {
            // Exceptions are logged instead of being thrown back into the client's callback. One
            // example is conversationToCache failing when no layer username is stored.
            e.safeLog()
        }
    }

    fun updateConversation(conversation: Conversation) {
        val participants = conversation.participants
        val currentId = userPreference.get()?.layerUsername
        // Null participants count as not being a participant, so such a conversation is removed
        // from the cache.
        val isParticipant = participants?.any { identity -> identity.userId == currentId } == true

        if (isParticipant) {
            // Conversion runs on the io scheduler because it reads the conversation's last message
            // parts.
            Single
                .fromCallable { conversationToCache(conversation) }
                .subscribeOn(Schedulers.io())
                .flatMapCompletable { cacheConversation ->
                    conversationRepository.update(cacheConversation)
                }
                .subscribe({}, Throwable::safeLog)
        } else {
            deleteConversation(conversation)
        }
    }

    /**
     * Conversion runs on the calling thread, and the deletion is subscribed without a scheduler.
     */
    fun deleteConversation(conversation: Conversation) {
        conversationRepository
            .deleteConversation(conversationToCache(conversation))
            .subscribe({}, Throwable::safeLog)
    }

    /**
     * Refreshes the whole cache: it queries conversations with more than one participant, requests
     * older messages where fewer than five are stored, and saves those with a non-blank preview
     * together with all their participants.
     */
    fun updateConversations() {
        Single
            .fromCallable {
                var conversations: List<CacheConversation> = emptyList()

                // Any query failure leaves the list empty, and that empty list is still passed to
                // the repositories.
                try {
                    conversations = (layerClient
                        .executeQuery(
                            Query.builder(Conversation::class.java)
                                .predicate(
                                    Predicate(
                                        Conversation.Property.PARTICIPANT_COUNT,
                                        Predicate.Operator.GREATER_THAN,
                                        1
                                    )
                                )
                                .build(),
                            Query.ResultType.OBJECTS
                        ) as List<Conversation>)
                        .apply {
                            // Request older history for conversations with fewer than five local messages
                            for (conversation in this) {
                                val msgCount = layerClient.executeQueryForCount(
                                    Query.builder(Message::class.java)
                                        .predicate(
                                            Predicate(
                                                Message.Property.CONVERSATION,
                                                Predicate.Operator.EQUAL_TO,
                                                conversation
                                            )
                                        )
                                        .build()
                                )

                                // For example, 2 local messages request 3 more, while 5 or more
                                // request none. The sync is not awaited, so this refresh uses only
                                // the messages already stored.
                                if (5 - msgCount > 0) {
                                    conversation.syncMoreHistoricMessages((5 - msgCount).toInt())
                                }
                            }
                        }
                        .map { convo -> conversationToCache(convo) }
                        .filter { convo -> convo.lastMessage.trim().isNotBlank() }
                } catch (e: Exception) {
                    Debug.e(e)
                }

                Debug.d("Updated conversations (count: %d)", conversations.size)

                return@fromCallable conversations
            }
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { conversations ->
                val saveConversations = conversationRepository.update(conversations)
                // Participants from every saved conversation go into one list, duplicates
                // included.
                val saveParticipants = usersRepository
                    .save(
                        ArrayList<CacheParticipant>().apply {
                            for (conversation in conversations) {
                                addAll(conversation.participants)
                            }
                        }
                    )

                // Participants are saved only after the conversation update completes.
                return@flatMapCompletable saveConversations.andThen(saveParticipants)
            }
            .subscribe(
                { Debug.d("Updated participants.") },
                Throwable::safeLog
            )
    }

    private fun conversationToCache(conversation: Conversation): CacheConversation {
        // Throws IllegalStateException when no layer username is stored, which fails the caller's
        // stream or the change-event handler.
        val currentLayerId = userPreference.get()?.layerUsername
            ?: error("Missing layer username in LayerManager")

        val messages = getMessage(conversation, currentLayerId)

        // The current user and the fixed id listed here are excluded; missing names or avatar fall
        // back to empty strings.
        val participants = conversation.participants
            ?.filterNot { identity -> identity.userId == currentLayerId || identity.userId == "bwvtPmIFPz" }
            ?.map { identity ->
                CacheParticipant(
                    id = identity.userId,
                    layerId = identity.userId,
                    lastName = identity.lastName ?: "",
                    firstName = identity.firstName ?: "",
                    displayName = identity.displayName ?: "",
                    avatarUrl = identity.avatarImageUrl ?: ""
                )
            } ?: emptyList()

        // A conversation with no last message gets the epoch date (Date(0)). Ids are joined with
        // "***", so ids a and b give "a***b".
        return CacheConversation(
            id = conversation.id.toString(),
            lastMessage = messages,
            lastMessageDate = conversation.lastMessage?.receivedAt ?: Date(0),
            isDitto = false,
            unread = conversation.totalUnreadMessageCount > 0,
            participants = participants,
            participantsIds = participants.joinToString(separator = "***", transform = CacheParticipant::layerId)
        )
    }

    /**
     * Builds a preview from a sender prefix plus the first message part. It returns an empty
     * string when there is no last message or no parts.
     */
    fun getMessage(conversation: Conversation, userLayerId: String): String {
        val message = conversation.lastMessage ?: return ""
        // The current user shows as "You: ", the fixed id gets its own label and others show by
        // display name; a null sender adds no prefix.
        val owner = message.sender?.let { sender ->
            when (sender.userId) {
                userLayerId -> "You: "
                "bwvtPmIFPz" -> "Olivia: "
                else -> "${sender.displayName}: "
            }
        } ?: ""

        return message.messageParts?.mapIndexed { _, part ->
            var mimeType = part.mimeType
            // Parameters after ';' are dropped, so "text/plain; charset=utf-8" becomes
            // "text/plain".
            if (mimeType.contains(";")) {
                mimeType = mimeType.split(";")[0]
            }

            // Only plain text and the text+json type contribute text; every other type shows as
            // "Attachment".
            val message = when (mimeType) {
                "text/plain" -> String(part.data)
                "application/vnd.layer.text+json" -> {
                    val json = String(part.data)
                    // If the body is not a JSON object, asJsonObject throws; if it has no "text"
                    // field, the preview is just the prefix.
                    val jsonReader = jsonParser.parse(json)

                    jsonReader.asJsonObject.let { jobj ->
                        if (jobj.has("text")) {
                            jobj["text"]?.asString
                        } else {
                            null
                        }
                    }
                }
                else -> "Attachment"
            }

            // Every part is mapped, but only the first result is used.
            owner + (message ?: "")
        }?.firstOrNull() ?: ""
    }

    /**
     * One parser is shared by all getMessage calls for text+json parts.
     */
    private val jsonParser = JsonParser()
}
