/*
 * Extensions on RxJava streams that sample, pair or gate a stream by others' latest values, and
 * that rewrite a BehaviorSubject's value.
 */
package studio.welvador.lib.rx

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject

// Emits the latest value of this observable each time event emits.
fun <T, R : Any> Observable<T>.joinEvent(event: Observable<R>) : Observable<T> {
    // Shared so the source is subscribed once, though it is both the join's left side and the
    // closer of each value's window.
    val shared = this.share()

    // Values stay open until the next arrives and events close at once, so each event matches only
    // the latest value.
    return shared
        .join(
            event,
            { shared },
            { Observable.empty<R>() },
            { v1: T, _: R -> v1 }
        )
}

fun <T: Any, R: Any> Observable<T>.handleWith(input: Observable<R>): Observable<R> {
    return this.withLatestFrom(input, BiFunction<T, R, R> { first: T, second: R -> second })
}

fun <T: Any, R: Any> Observable<T>.pairWith(input: Observable<R>): Observable<Pair<T, R>> {
    return this.withLatestFrom(input, BiFunction<T, R, Pair<T, R>> { first: T, second: R -> Pair(first, second) })
}

fun <T: Any, R: Any, S: Any> Observable<T>.tripleWith(a: Observable<R>, b: Observable<S>): Observable<Triple<T, R, S>> {
    return this.withLatestFrom(a, b, Function3<T, R, S, Triple<T, R, S>> { t: T, r: R, s: S -> Triple(t, r, s) })
}

fun <T: Any, R: Any> Single<T>.pairWith(input: Single<R>): Single<Pair<T, R>> {
    return this.zipWith(input, BiFunction<T, R, Pair<T, R>> { t1, t2 -> Pair(t1, t2) })
}

/**
 * Items arriving before the gate emits, or while its latest value is false, are dropped.
 */
fun <T: Any> Observable<T>.filterOn(input: Observable<Boolean>): Observable<T> {
    return this.withLatestFrom(input, BiFunction<T, Boolean, Pair<T, Boolean>> { t1, t2 -> Pair(t1, t2) })
        .filter { (_, t2) -> t2 }
        .map { (t1, _) -> t1 }
}

fun Observable<Boolean>.whenTrue(): Observable<Unit> {
    return this.filter { it }.map { Unit }
}

fun Observable<Boolean>.whenFalse(): Observable<Unit> {
    return this.filter { !it }.map { Unit }
}


/**
 * take(1) reads the current value, or waits for the first one, then pushes step's result as the
 * new value.
 */
fun <A : Any> BehaviorSubject<A>.update(step: (A) -> A) : Disposable {
    return this.take(1).subscribe {
        onNext(step(it))
    }
}
