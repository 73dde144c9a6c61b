package io.vina.screen.chat.domain

import io.reactivex.Single
import io.vina.model.User
import io.vina.screen.myvinas.domain.GetFacebookVinas
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
class GetAllContacts @Inject constructor(
  private val getMyFriends: GetMyFriends,
  private val getMatches: GetMatches,
  private val getFacebookFriends: GetFacebookVinas
) {

  /**
   * Distinct by id pull of My Vinas and Matches. It does not exclude anything
   */
  fun getDistinct(): Single<List<User>> {
    // Friends come before matches, so distinctBy keeps the friendship's User when a match has the
    // same id.
    return getMyFriends.get()
      .flatMap { friendships ->
        getMatches.get()
          .map { matches -> friendships.mapNotNull { it.friend } + matches }

      }
      .map { it.distinctBy { it.id } }
  }

  /**
   * Distinct by id pull of My Vinas, Matches and FB friends on Vinas. It excludes passed ones
   */
  fun withExcluded(excluded: Set<String>): Single<List<User>> {
    // Each source is requested only after the previous one succeeds; any failure fails the whole
    // Single. Example: friends [a,b], matches [b,c], excluded {c} gives [a,b].
    return getMyFriends.get()
      .flatMap { friendships ->
        getMatches.get()
          .map { matches -> friendships.mapNotNull { it.friend } + matches }
      }
      .flatMap { friendsAndMatches ->
        getFacebookFriends.get().map { facebookFriends ->
          friendsAndMatches + facebookFriends
        }
      }
      .map { it.distinctBy { it.id }.filter { !excluded.contains(it.id) } }
  }

}
