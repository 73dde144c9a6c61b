/*
 * Room entity for one conversation: last message text and date, two flags, and participant ids
 * packed into one string.
 */
package io.vina.cache.conversations.conversation

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey
import io.vina.cache.conversations.participant.CacheParticipant
import java.util.Date

/**
 * Every field has a default, which gives a no-argument constructor; the ignored participants list
 * is not stored and is filled by the repository.
 */
@Entity
data class CacheConversation(
        @PrimaryKey var id: String = "",
        var lastMessage: String = "",
        var lastMessageDate: Date = Date(),
        var isDitto: Boolean = false,
        var unread: Boolean = false,
        var participantsIds: String = "",
        @Ignore var participants: List<CacheParticipant> = emptyList()
)
