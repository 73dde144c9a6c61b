/*
 * Base type for all account list items. toString returns the concrete class's simple name.
 */
package io.vina.screen.account.vt

open class AccountItem {
    override fun toString() = this::class.java.simpleName
}
