package io.vina.screen.login

/**
 * Signals that the logged-in account has the male account status
 */
class MaleAccountTypeException : Exception() {
    /**
     * Returns only the class name; there is no message.
     */
    override fun toString() = "MaleAccountTypeException"
}
