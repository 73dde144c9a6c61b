/*
 * Row model for one conversation, built field by field or from a cached conversation, with its
 * display strings recomputed on every read. The title joins participant names, and the time uses a
 * clock format or a date format depending on local midnight. equals and hashCode cover all six
 * constructor fields.
 */
package io.vina.screen.chat.base

import io.vina.cache.conversations.conversation.CacheConversation
import io.vina.cache.conversations.conversation.lastMessageTime
import io.vina.cache.conversations.participant.CacheParticipant

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

import studio.welvador.lib.viewmodel.lifecycle.RxViewModel

class ConversationViewModel(
        val id: String? = "",
        val message: String = "",
        val lastMessageTime: DateTime = DateTime.now(),
        val isDitto: Boolean = false,
        val isUnread: Boolean = false,
        var participants: List<CacheParticipant>
) : RxViewModel() {

    constructor(conversation: CacheConversation) : this(
            id = conversation.id,
            message = conversation.lastMessage,
            lastMessageTime = conversation.lastMessageTime(),
            isDitto = conversation.isDitto,
            isUnread = conversation.unread,
            participants = conversation.participants
    )

    /**
     * Names are joined by a comma and a space, for example "Ann, Bo".
     */
    val title: String
        get() = participantNames.joinToString(", ")

    val time: String
        get() {
            // Ditto conversations show no time.
            when (isDitto) {
                true -> return ""
                false -> {
                    // Example: a message at 9:05 today prints "9:05", and one sent on 3 July of an
                    // earlier day prints "7/03". A time exactly at midnight counts as an earlier
                    // day, because isAfter is strict.
                    val fmt = when (lastMessageTime.isAfter(LocalDate.now().toDateTimeAtStartOfDay())) {
                        true -> DateTimeFormat.forPattern("H:mm")
                        false -> DateTimeFormat.forPattern("M/dd")
                    }
                    return fmt.print(lastMessageTime)
                }
            }
        }

    /**
     * A blank or null first name falls back to displayName.
     */
    val participantNames: List<String>
        get() = participants.map {
            (if (!it.firstName.isNullOrBlank()) it.firstName else null) ?: it.displayName
        }

    val participantCount: Int
        get() = participants.size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConversationViewModel

        if (id != other.id) return false
        if (message != other.message) return false
        if (lastMessageTime != other.lastMessageTime) return false
        if (isDitto != other.isDitto) return false
        if (isUnread != other.isUnread) return false
        // participants is a var, so reassigning it changes the equality and hash of an existing
        // instance.
        if (participants != other.participants) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + message.hashCode()
        result = 31 * result + lastMessageTime.hashCode()
        result = 31 * result + isDitto.hashCode()
        result = 31 * result + isUnread.hashCode()
        result = 31 * result + participants.hashCode()
        return result
    }


}
