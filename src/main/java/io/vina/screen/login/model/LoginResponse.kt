/*
 * Holds the user and auth token that LoginToVina extracts from a created session.
 */
package io.vina.screen.login.model

import io.vina.model.User

class LoginResponse(val user: User, val authToken: String)
