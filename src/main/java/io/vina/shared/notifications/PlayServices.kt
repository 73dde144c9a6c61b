package io.vina.shared.notifications

/**
 * Result of a Play Services check: available, resolvable error, or fatal error.
 */
sealed class PlayServices {

    class ResolvableError(val errorCode: Int) : PlayServices()

    class FatalError(val errorCode: Int) : PlayServices()

    object Available : PlayServices()
}
