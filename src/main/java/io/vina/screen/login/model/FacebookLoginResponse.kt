/*
 * Pairs a Facebook access token with profile fields read from JSON. Absent fields become empty
 * strings, except gender, which defaults to "female".
 */
package io.vina.screen.login.model

import com.facebook.AccessToken
import org.json.JSONObject

class FacebookLoginResponse(
        val accessToken: AccessToken,
        json: JSONObject) {

    val firstName: String = json.optString("first_name", "")
    val lastName: String = json.optString("last_name", "")
    val gender: String = json.optString("gender", "female")
    val email: String = json.optString("email", "")
}
