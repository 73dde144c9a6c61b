/*
 * Models an async result as not started, loading, succeeded with a value, or failed with a
 * throwable.
 */
package io.vina.extensions

sealed class State<out V> {
    object Initial : State<Nothing>()
    object Loading : State<Nothing>()
    /**
     * toString leaves out the wrapped value.
     */
    class Success<out V>(val value: V) : State<V>() {
        override fun toString() = "STATE.SUCCESS"
    }
    class Error(val error: Throwable) : State<Nothing>() {
        override fun toString() = "STATE.ERROR $error"
    }
}
