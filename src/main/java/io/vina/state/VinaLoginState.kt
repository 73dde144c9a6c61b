/*
 * Login state wrapping an optional user, created only through the loggedIn and loggedOut
 * factories.
 */
package io.vina.state

import io.vina.model.User

class VinaLoginState private constructor(
  val user: User?) {

  /**
   * Derived from user, so equality and hash effectively depend on user alone.
   */
  val isLoggedIn = (user != null)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as VinaLoginState

    if (user != other.user) return false
    return isLoggedIn == other.isLoggedIn
  }

  override fun hashCode(): Int {
    // Uses 0 for a null user before the 31 multiplier.
    return (user?.hashCode() ?: 0) * 31 + isLoggedIn.hashCode()
  }

  override fun toString(): String {
    return "VinaLoginState(isLoggedIn=$isLoggedIn, user=$user)"
  }

  companion object {
    fun loggedIn(user: User) = VinaLoginState(user)
    fun loggedOut() = VinaLoginState(null)
  }
}
