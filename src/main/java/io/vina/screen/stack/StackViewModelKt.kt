@file:JvmName("StackViewModelKt")

package io.vina.screen.stack

import com.yuyakaido.android.cardstackview.SwipeDirection
import io.reactivex.subjects.PublishSubject

/**
 * Process-wide subjects created on first access. Subscribers miss any events sent before they
 * subscribe.
 */
val stackSwipeEvent by lazy { PublishSubject.create<SwipeDirection>() }
val stackReportEvent by lazy { PublishSubject.create<Unit>() }
val stackTutorialEvent by lazy { PublishSubject.create<Boolean>() }
