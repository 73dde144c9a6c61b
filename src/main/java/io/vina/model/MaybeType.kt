/*
 * Combinators over Maybe that pass Empty straight through, so an update or flatUpdate chain stops
 * at the first missing value; fold turns either case into a plain result.
 */
package io.vina.model

import io.vina.extensions.State

fun <T> just(data: T): Maybe<T> = Maybe.Just(data)
fun empty(): Maybe<Nothing> = Maybe.Empty

fun <T, R> Maybe<T>.update(f: (T) -> R): Maybe<R> = when (this) {
    is Maybe.Empty -> empty()
    is Maybe.Just -> just(f(data))
}

fun <T, R> Maybe<T>.flatUpdate(f: (T) -> Maybe<R>): Maybe<R> = when (this) {
    is Maybe.Empty -> empty()
    is Maybe.Just -> f(data)
}

fun <T, R> Maybe<T>.fold(e: () -> R, f: (T) -> R): R = when (this) {
    is Maybe.Empty -> e()
    is Maybe.Just -> f(data)
}

fun <T> Maybe<T>.accept(f: (T) -> Unit) = fold({}, f)

/**
 * Both a null result and any thrown Exception become Empty; for example, maybe { "x".toInt() }
 * gives Empty.
 */
inline fun <T> maybe(f: () -> T?): Maybe<T> {
    return try {
        f()?.let(::just) ?: empty()
    } catch (e: Exception) {
        empty()
    }
}

fun <A, B> Maybe<A>.combineWith(other: Maybe<B>): Maybe<Pair<A, B>> = when (this) {
    is Maybe.Empty -> Maybe.Empty
    is Maybe.Just -> when (other) {
        is Maybe.Empty -> Maybe.Empty
        is Maybe.Just -> just(Pair(data, other.data))
    }
}

/**
 * Only Success yields a value; Initial, Loading and Error all become Empty.
 */
fun <V> State<V>.asMaybe(): Maybe<V> = when (this) {
    is State.Initial -> empty()
    is State.Loading -> empty()
    is State.Success -> just(value)
    is State.Error -> empty()
}
