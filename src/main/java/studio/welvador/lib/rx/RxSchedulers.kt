/*
 * Builds reusable RxJava 2 transformers that set the threads for subscription and delivery on
 * Observable, Single, Maybe, Completable and Flowable chains, which apply them with compose. Every
 * builder reads the four injected schedulers and returns a new stateless transformer, so the
 * builders can be called in any order. A subclass can override the open scheduler vals to change
 * the threads used by every builder at once.
 */
package studio.welvador.lib.rx

import io.reactivex.CompletableTransformer
import io.reactivex.FlowableTransformer
import io.reactivex.MaybeTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.SingleTransformer
import javax.inject.Inject
import studio.welvador.lib.dagger.ApplicationScope
import studio.welvador.lib.dagger.ComputationScheduler
import studio.welvador.lib.dagger.IoScheduler
import studio.welvador.lib.dagger.MainScheduler
import studio.welvador.lib.dagger.SingleScheduler

/**
 * Returns appliers of schedulers to make code easier to read and write.
 */
@ApplicationScope
open class RxSchedulers @Inject constructor(
        @MainScheduler open val main: Scheduler,
        @IoScheduler open val io: Scheduler,
        @ComputationScheduler open val computation: Scheduler,
        @SingleScheduler open val single: Scheduler
) {

    /**
     * subscribeOn moves the upstream subscribe, and so the source's work, onto io, while observeOn
     * hands each emission to main for the operators after compose. If the upstream already calls
     * subscribeOn, that earlier call decides where the source runs.
     */
    fun <T> fromIoToMain() = ObservableTransformer<T, T> {
        it.subscribeOn(io)
                .observeOn(main)
    }

    fun <T> fromCompToMain() = ObservableTransformer<T, T> {
        it.subscribeOn(computation)
                .observeOn(main)
    }

    /**
     * Even when items already arrive on main, observeOn still passes each one through the main
     * scheduler's worker rather than straight through to downstream.
     */
    fun <T> onMain() = ObservableTransformer<T, T> {
        it.subscribeOn(main)
                .observeOn(main)
    }

    fun <T> onIo() = ObservableTransformer<T, T> {
        it.subscribeOn(io)
                .observeOn(io)
    }

    fun <T> onComp() = ObservableTransformer<T, T> {
        it.subscribeOn(computation)
                .observeOn(computation)
    }

    /**
     * There is no observeOn here, so items reach downstream on whatever thread the source emits
     * from. unsubscribeOn only moves the upstream dispose call onto main.
     */
    fun <T> subUnsubOnMain() = ObservableTransformer<T, T> {
        it.subscribeOn(main)
                .unsubscribeOn(main)
    }

    fun <T> subUnsubOnSingle() = ObservableTransformer<T, T> {
        it.subscribeOn(single)
                .unsubscribeOn(single)
    }

    fun <T> fromIoToMainForSingle() = SingleTransformer<T, T> {
        it.subscribeOn(io)
                .observeOn(main)
    }

    fun <T> fromCompToMainForSingle() = SingleTransformer<T, T> {
        it.subscribeOn(computation)
                .observeOn(main)
    }

    fun <T> onMainForSingle() = SingleTransformer<T, T> {
        it.subscribeOn(main)
                .observeOn(main)
    }

    fun <T> onIoForSingle() = SingleTransformer<T, T> {
        it.subscribeOn(io)
                .observeOn(io)
    }

    fun <T> onCompForSingle() = SingleTransformer<T, T> {
        it.subscribeOn(computation)
                .observeOn(computation)
    }

    fun <T> fromIoToMainForMaybe() = MaybeTransformer<T, T> {
        it.subscribeOn(io)
                .observeOn(main)
    }

    fun <T> fromCompToMainForMaybe() = MaybeTransformer<T, T> {
        it.subscribeOn(computation)
                .observeOn(main)
    }

    fun <T> onMainForMaybe() = MaybeTransformer<T, T> {
        it.subscribeOn(main)
                .observeOn(main)
    }

    fun <T> onIoForMaybe() = MaybeTransformer<T, T> {
        it.subscribeOn(io)
                .observeOn(io)
    }

    fun <T> onCompForMaybe() = MaybeTransformer<T, T> {
        it.subscribeOn(computation)
                .observeOn(computation)
    }

    /**
     * A Completable carries no items, so only its completion or error is delivered on main.
     */
    fun fromIoToMainForCompletable() = CompletableTransformer {
        it.subscribeOn(io)
                .observeOn(main)
    }

    fun fromCompToMainForCompletable() = CompletableTransformer {
        it.subscribeOn(computation)
                .observeOn(main)
    }

    fun onMainForCompletable() = CompletableTransformer {
        it.subscribeOn(main)
                .observeOn(main)
    }

    fun onIoForCompletable() = CompletableTransformer {
        it.subscribeOn(io)
                .observeOn(io)
    }

    fun onCompForCompletable() = CompletableTransformer {
        it.subscribeOn(computation)
                .observeOn(computation)
    }

    /**
     * For a Flowable, observeOn keeps a bounded buffer and requests more from upstream only as
     * main drains it, so backpressure holds across the thread switch.
     */
    fun <T> fromIoToMainForFlowable() = FlowableTransformer<T, T> {
        it.subscribeOn(io)
                .observeOn(main)
    }
}
