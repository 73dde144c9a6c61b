/*
 * Module-internal adapter wrapping a Kotlin function as an RxJava Consumer, with the result
 * discarded.
 */
package io.vina.screen.account.edit

import io.reactivex.functions.Consumer

internal class FunctionToConsumerAdapter<T>(private val function: (T) -> Any) : Consumer<T> {
    override fun accept(value: T) {
        function(value)
    }
}
