/*
 * Data-free account list item marking where a divider row goes.
 */
package io.vina.screen.account.vt

class AccountDivider : AccountItem()
