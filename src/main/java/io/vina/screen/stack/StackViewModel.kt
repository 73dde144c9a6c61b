/*
 * Backs the card stack screen: deck and card data come from the repository, swipes go through
 * SwipeCard, blocking and reporting go through UserReporter, and profile edits go through
 * UserService. Each swipe result is pushed onto matchUpdated with the swiped card's photo URL. The
 * swipe and edit subscriptions only log their failures, so callers never get an error back.
 */
package io.vina.screen.stack

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.yuyakaido.android.cardstackview.SwipeDirection
import io.reactivex.subjects.PublishSubject
import io.vina.extensions.safeLog
import io.vina.model.Card
import io.vina.model.CardType
import io.vina.model.Match
import io.vina.model.User
import io.vina.screen.stack.domain.SwipeCard
import io.vina.screen.stack.domain.UserReporter
import io.vina.screen.stack.repository.CardStackRepository
import io.vina.service.user.UserService
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers
import studio.welvador.lib.viewmodel.lifecycle.RxViewModel

@ControllerScope
class StackViewModel @Inject constructor(
        private val swipeCard: SwipeCard,
        private val userReporter: UserReporter,
        private val mixpanel: MixpanelAPI,
        private val cardsRepository: CardStackRepository,
        private val userService: UserService,
        private val schedulers: RxSchedulers,
        val picasso: Picasso
) : RxViewModel() {

    fun reloadDeck() = cardsRepository.fetchDeck()
    fun cardsObservable() = cardsRepository.cards

    /**
     * Hot subject, so subscribers see only results emitted after they subscribe; the String is
     * null when the swiped card has no content.
     */
    val matchUpdated = PublishSubject.create<Pair<Match, String?>>()

    fun swipeCard(swipeDirection: SwipeDirection, card: Card, onComplete: () -> Unit) {
        swipeCard.swipe(Swipe(card, swipeDirection))
                .bindToLifecycle(this)
                .doFinally(onComplete)
                .subscribe({
                    matchUpdated.onNext(it to card.content?.userPhotoUrl())
                }, {
                    safeLog(it)
                })
    }

    fun fakeLoading() {
        cardsRepository.fakeLoading()
    }

    /**
     * Runs the block with the Mixpanel instance as its receiver, e.g. logEvent { track("Swiped")
     * }.
     */
    fun logEvent(f: MixpanelAPI.() -> Unit) = mixpanel.f()

    fun trackDitto() {
        mixpanel.track("Matched")
    }

    fun blockUser(user: User) {
        userReporter.blockUser(user.id())
    }

    fun reportUser(pair: Pair<User, String>) {
        val (user, reason) = pair
        userReporter.reportUser(user.id(), reason)
    }

    /**
     * Copies the input into the current user's field for that card type; only free-text card types
     * can be edited.
     */
    fun saveUserCard(cardType: CardType, input: String) {
        userService.updateCurrentUser { user ->
            when (cardType) {
                CardType.Work -> user.work = input
                CardType.Sunday -> user.sundayActivities = input
                CardType.Status -> user.status = input
                CardType.School -> user.school = input
                CardType.SelfLove -> user.selfLove = input
                CardType.GuiltyPleasure -> user.guiltyPleasure = input
                // These card types have no editable text, so editing them is a programming error.
                CardType.Age, CardType.Match, CardType.Emoji -> {
                    throw IllegalStateException("Edit of $cardType should not happen")
                }
            }
        }
                .compose(schedulers.fromIoToMainForCompletable())
                .subscribe({}, { safeLog(it) })

    }

}
