/*
 * Account list item that carries the message shown for an empty section.
 */
package io.vina.screen.account.vt

class AccountSectionEmptyText(
        val text: String
) : AccountItem()
