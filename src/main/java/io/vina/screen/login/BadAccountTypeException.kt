/*
 * An exception that carries the login response, which its toString includes.
 */
package io.vina.screen.login

import io.vina.screen.login.model.LoginResponse

class BadAccountTypeException(val response: LoginResponse) : Exception() {
    override fun toString(): String = "BadAccountTypeException(response=$response)"
}
