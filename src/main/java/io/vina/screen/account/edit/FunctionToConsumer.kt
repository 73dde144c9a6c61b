/*
 * Adapts a Kotlin function to an RxJava Consumer, discarding its return value.
 */
package io.vina.screen.account.edit

import io.reactivex.functions.Consumer

class FunctionToConsumer<T>(private val function: (T) -> Any) : Consumer<T> {
    override fun accept(value: T) {
        function(value)
    }
}
