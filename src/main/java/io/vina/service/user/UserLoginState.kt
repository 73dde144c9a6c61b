/*
 * Exposes a stream of login states that callers can subscribe to.
 */
package io.vina.service.user

import io.reactivex.Observable
import io.vina.state.VinaLoginState

interface UserLoginState {

    val loginState: Observable<VinaLoginState>

}
