/*
 * Binds the second argument: f.get(b)(a) calls f(a, b).
 */
package io.vina.extensions

fun <A, B, C> ((A, B) -> C).get(b: B): (A) -> C {
  return { this(it, b) }
}
