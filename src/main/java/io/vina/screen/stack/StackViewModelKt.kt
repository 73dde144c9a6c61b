@file:JvmName("StackViewModelKt")

package io.vina.screen.stack

import com.yuyakaido.android.cardstackview.SwipeDirection
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Process-wide subjects created on first access. Subscribers miss any events sent before they
 * subscribe, except the tutorial's: the card stack asks for it on its first run while home attaches
 * it, before home subscribes, so home gets the latest state.
 */
val stackSwipeEvent by lazy { PublishSubject.create<SwipeDirection>() }
val stackReportEvent by lazy { PublishSubject.create<Unit>() }
val stackTutorialEvent by lazy { BehaviorSubject.create<Boolean>() }
