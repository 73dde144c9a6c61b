/*
 * Builders for State values plus RxJava helpers that turn a computation or stream into Loading
 * followed by Success or Error; JvmName fixes the Java-visible class name.
 */
@file:JvmName("StateKt")

package io.vina.extensions

import io.reactivex.Observable

fun loading(): State<Nothing> = State.Loading

inline fun <V> success(value: V): State<V> = State.Success(value)

inline fun <E : Throwable> error(error: E): State<Nothing> = State.Error(error)

/**
 * f runs only on subscription; an exception it throws becomes an Error item rather than a stream
 * error.
 */
inline fun <A> statefulAction(crossinline f: () -> A): Observable<State<A>> =
    Observable.fromCallable { success(f()) }
        .startWith(loading())
        .onErrorReturn { error(it) }

inline fun <A> Observable<A>.statefull(): Observable<State<A>> =
        map { success(it) }
        .startWith(loading())
        .onErrorReturn { error(it) }

/**
 * Only a Success value is transformed; the other states pass through as-is, which type-checks
 * because they are State<Nothing>.
 */
inline fun <A, B> State<A>.mapSuccess(f: (A) -> B): State<B> =
        when (this) {
            is State.Success -> success(f(value))
            is State.Initial -> this
            is State.Loading -> this
            is State.Error -> this
        }
