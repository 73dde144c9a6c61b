/*
 * Frame layout that runs Observables only while it is attached to a window. bind subscribes on the
 * io scheduler and delivers each value to the main thread. Each stream ends when the detached
 * subject fires, and errors go to safeLog instead of being thrown.
 */
package io.vina.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.vina.extensions.safeLog

/**
 * This class binds rx sources to the view and stops them once the view is
 * detached from the window
 */
class RxLayout: FrameLayout {

    private val attached: PublishSubject<Unit> = PublishSubject.create()
    private val detached: PublishSubject<Unit> = PublishSubject.create()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached.onNext(Unit)
    }

    override fun onDetachedFromWindow() {
        // Signalled before the super call, so bound streams complete before the view finishes
        // detaching.
        detached.onNext(Unit)
        super.onDetachedFromWindow()
    }

    /**
     * Call only while attached: a PublishSubject does not replay, so a detach that already
     * happened will not stop this stream. The returned Disposable can end it sooner.
     */
    fun <A> bind(source: Observable<A>, f: (A)->(Unit)): Disposable {
        return source.takeUntil(detached)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ f(it) },{ it.safeLog() })
    }
}
