/*
 * Extension helpers for RxJava streams: wrapping emissions in State, attaching a breadcrumb
 * exception to errors, and creating subjects used as caches or events. The cache helpers build
 * BehaviorSubjects, which replay their latest value to new subscribers. The event helpers build
 * PublishSubjects, which pass on only later emissions. The invoke operators let a Unit stream or
 * subject be written as event { ... } to chain into another Observable.
 */
package io.vina.extensions

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Emits Loading first, then one Success per value; an upstream error ends the stream with a single
 * Error item instead of an onError.
 */
inline fun <T> Observable<T>.stateFull(): Observable<State<T>> =
        map { success(it) }
                .startWith(loading())
                .onErrorReturn { error(it) }

// The breadcrumb is created at assembly time so its stack trace points at the caller.
fun <T> Observable<T>.dropBreadcrumb(): Observable<T> {
    val breadcrumb = BreadcrumbException()
    // The composite carries both the real failure and the breadcrumb, so the subscriber's error
    // includes the assembly-site stack trace.
    return onErrorResumeNext(Function<Throwable, Observable<T>> {
        val composite = CompositeException(it, breadcrumb)
        throw composite
    })
}

fun <T> Single<T>.dropBreadcrumb(): Single<T> {
    val breadcrumb = BreadcrumbException()
    return onErrorResumeNext(Function<Throwable, Single<T>> {
        val composite = CompositeException(it, breadcrumb)
        throw composite
    })
}

fun Completable.dropBreadcrumb(): Completable {
    val breadcrumb = BreadcrumbException()
    return onErrorResumeNext(Function<Throwable, Completable> {
        val composite = CompositeException(it, breadcrumb)
        throw composite
    })
}

fun <T> cache(): BehaviorSubject<T> =
    BehaviorSubject.create<T>()

/**
 * Starts holding initial, so each subscriber receives a value immediately.
 */
fun <T : Any> cache(initial: T): BehaviorSubject<T> =
        BehaviorSubject.createDefault(initial)

fun <T> event(): PublishSubject<T> =
        PublishSubject.create<T>()

fun emptyEvent(): PublishSubject<Unit> =
        PublishSubject.create<Unit>()

/**
 * Each Unit emitted is flat-mapped into the Observable returned by f.
 */
inline operator fun <T> Observable<Unit>.invoke(crossinline f: (Unit) -> Observable<T>): Observable<T> =
        flatMap { f(it) }

/**
 * Calling the subject with no arguments emits Unit to its subscribers.
 */
inline operator fun <T> PublishSubject<Unit>.invoke() = onNext(Unit)

inline operator fun <T> PublishSubject<Unit>.invoke(crossinline f: (Unit) -> Observable<T>): Observable<T> =
        flatMap { f(it) }
