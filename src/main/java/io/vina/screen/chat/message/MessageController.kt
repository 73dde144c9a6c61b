package io.vina.screen.chat.message

import io.reactivex.subjects.PublishSubject
import io.vina.model.ConversationResponse

/**
 * This is one process-wide stream that holds no last value, so only subscribers present when an
 * update is emitted receive it.
 */
val conversationUpdatedEvent = PublishSubject.create<ConversationResponse>()
