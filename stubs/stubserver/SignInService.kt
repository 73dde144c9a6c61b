/*
 * Stand-in for the sign-in service: the Graph API that the served sign-in SDK (Facebook 4.33)
 * calls. It answers `me` with the profile a run sets and `me/friends` with the run's friends, and
 * gives the API server the profile's picture; the host routes the SDK's graph requests here
 * (io.vina.host.AppHost). The login dialog itself is the host's part: it answers the SDK's login
 * activity with a token for this profile.
 */
package stubserver

class SignInService {
    /** The person who signs in: Graph fields such as id, first_name, last_name, email, gender, picture. */
    var profile: Map<String, Any?> = emptyMap()

    /** The address of the profile picture (Graph's picture.data.url) of [uid], when they are the one who signs in. */
    fun picture(uid: String?): String? =
        (((profile["picture"] as? Map<*, *>)?.get("data") as? Map<*, *>)?.get("url") as? String)?.takeIf { profile["id"] == uid }

    /** Their friends, each with Graph fields (id, name, ...). */
    var friends: List<Map<String, Any?>> = emptyList()

    /** The Graph answer for a path such as `/v3.0/me` or `/v3.0/me/friends`. */
    fun answer(path: String): Map<String, Any?> = when {
        path.endsWith("/me/friends") -> mapOf("data" to friends)
        path.endsWith("/me") -> profile
        else -> mapOf("error" to mapOf("message" to "Unknown path $path", "code" to 803))
    }
}
