/*
 * Optional value: Empty holds nothing, and Just wraps exactly one value.
 */
package io.vina.model

sealed class Maybe<out T> {
    object Empty : Maybe<Nothing>()
    class Just<T>(val data: T) : Maybe<T>()
}
