/*
 * Combines current-user access and login-state observation with the operations that change the
 * user: location, core quiz, community membership, session removal and login-state transitions.
 * Most operations return an Rx Completable or Single, so callers decide when the work runs.
 */
package io.vina.service.user

import io.reactivex.Completable
import io.reactivex.Single
import io.vina.model.Community
import io.vina.model.CoreQuiz
import io.vina.model.User
import io.vina.model.UserLocation

interface UserService : UserProvider, UserLoginState {

    fun updateLocation(userLocation: UserLocation): Completable

    fun updateCoreQuiz(quiz: CoreQuiz): Completable

    fun changeCommunityMembership(community: Community, isActive: Boolean): Completable

    fun deleteSession(): Completable

    fun deleteLocalSession(): Completable

    fun updateCurrentUser(update: (User) -> Unit): Completable

    fun updateCurrentUserReturnResult(update: (User) -> Unit): Single<User>

    fun onUserAuthenticated(user: User)

    fun deathenticateUser()

}
