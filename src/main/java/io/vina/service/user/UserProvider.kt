/*
 * Gives read access to the current user, through currentUser and currentRawUser; both may be null.
 */
package io.vina.service.user

import io.vina.model.User

interface UserProvider {

    val currentUser: User?

    val currentRawUser: User?

}
