/*
 * Null-safe collection helpers: a null collection counts as empty, with length zero.
 */
package io.vina.shared

@Suppress("NOTHING_TO_INLINE")
inline fun Collection<*>?.empty() = this == null || size == 0

@Suppress("NOTHING_TO_INLINE")
inline fun Collection<*>?.length() = this?.size ?: 0
