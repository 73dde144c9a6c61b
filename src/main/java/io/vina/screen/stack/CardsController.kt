package io.vina.screen.stack

import io.reactivex.subjects.PublishSubject

/**
 * Created on first access and shared by the whole process. It does not replay, so only current
 * subscribers receive a selection.
 */
val communitySelected by lazy { PublishSubject.create<Unit>() }
