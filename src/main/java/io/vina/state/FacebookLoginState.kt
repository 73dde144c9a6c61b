/*
 * Holds Facebook credentials. The private constructor and its factories ensure uid and token are
 * both set or both null.
 */
package io.vina.state

class FacebookLoginState private constructor(val facebookUid: String?,
                                             val facebookToken: String?) {

  companion object {
    fun isLoggedIn(facebookUid: String, facebookToken: String) = FacebookLoginState(facebookUid, facebookToken)
    fun isLoggedOut() = FacebookLoginState(null, null)
  }

  fun isLoggedIn() = (facebookUid != null) && (facebookToken != null)
}
