package io.vina.screen.account

import io.reactivex.subjects.PublishSubject
import io.vina.extensions.emptyEvent

/**
 * Subscribers only get updates sent after they subscribe; nothing is replayed.
 */
val accountUpdateEvent: PublishSubject<Unit> = emptyEvent()
