/*
 * Records the signed-in user's like or pass on another user with the server, and opens a
 * conversation when the server's reply marks the match as mutual. Both methods build a Match, send
 * it through service.updateMatch, put the local me and you back onto the reply, then branch on
 * ditto. Results come back through the io-to-main transformer. A missing user gives an error
 * Single, not an exception.
 */
package io.vina.screen.stack.domain

import io.reactivex.Single
import io.vina.api.Service
import io.vina.model.Match
import io.vina.model.User
import io.vina.repository.user.UserPreference
import io.vina.screen.chat.domain.CreateConversation
import io.vina.screen.stack.Swipe
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers

@ControllerScope
class SwipeCard @Inject constructor(
  private val service: Service,
  internal val createConversation: CreateConversation,
  private val userPreference: UserPreference,
  private val rxSchedulers: RxSchedulers
) {

  fun swipe(swipe: Swipe): Single<Match> {

    // Nested lets: a null current user or a null card content each ends in its own
    // IllegalStateException Single.
    return (userPreference.get()?.let { currentUser ->
      swipe.card.content?.let { otherUser ->

        val match = Match.fromSwipe(swipe, currentUser, otherUser)

        service.updateMatch(match)
            .map { newMatch ->
              newMatch.me = match.me
              // The reply's me and you are overwritten with the locally built values, so callers
              // always get both users set.
              newMatch.you = match.you

              newMatch
            }
            .flatMap { newMatch ->
              if (newMatch.ditto) {
                // Runs only for mutual matches. The Single emits newMatch after the conversation
                // is created, and a failure here fails the whole swipe.
                createConversation.create {
                  // listOfNotNull drops a null layerUsername, so if both users lack one, only the
                  // fixed literal id remains.
                  participants = listOfNotNull(
                      otherUser.layerUsername,
                      currentUser.layerUsername,
                      "bwvtPmIFPz"
                  )
                }
                    .map { newMatch }
              } else {
                Single.just(newMatch)
              }

            }
            .compose(rxSchedulers.fromIoToMainForSingle())

      } ?: Single.error(IllegalStateException("No other User for Match."))
    } ?: Single.error(IllegalStateException("No current User for Match.")))
  }

  /**
   * Same pipeline as swipe, but the other user and the liked flag are passed in directly instead
   * of read from a card.
   */
  fun matchUser(user: User, liked: Boolean): Single<Match> {
    return userPreference.get()?.let { currentUser ->
      val match = Match.users(currentUser, user, liked)

      service.updateMatch(match)
          .map { newMatch ->
            newMatch.me = match.me
            newMatch.you = match.you

            newMatch
          }
          .flatMap { newMatch ->
            if (newMatch.ditto) {
              createConversation.create {
                participants = listOfNotNull(
                    user.layerUsername,
                    currentUser.layerUsername,
                    "bwvtPmIFPz"
                )
              }
                  .map { newMatch }
            } else {
              Single.just(newMatch)
            }

          }
          .compose(rxSchedulers.fromIoToMainForSingle())

    } ?: Single.error(IllegalStateException("No current User for Match."))

  }
}
