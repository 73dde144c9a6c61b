package io.vina.screen.chat

import io.reactivex.subjects.PublishSubject

/**
 * Created once on first access; a PublishSubject delivers each event only to subscribers present
 * when it is emitted.
 */
val testNotificationEvent: PublishSubject<Unit> by lazy { PublishSubject.create<Unit>() }
