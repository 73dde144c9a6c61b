/*
 * Extension helpers read participant first names and layer ids, and wrap lastMessageDate as a Joda
 * DateTime.
 */
@file:JvmName("CacheConversationKt")

package io.vina.cache.conversations.conversation

import org.joda.time.DateTime

/**
 * It is empty unless participants were attached by the repository's get().
 */
fun CacheConversation.participantNames() = participants.map { it.firstName }
fun CacheConversation.participantIds() = participants.map { it.layerId }
fun CacheConversation.lastMessageTime() = DateTime(lastMessageDate)
