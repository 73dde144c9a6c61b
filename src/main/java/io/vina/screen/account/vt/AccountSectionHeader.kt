/*
 * Account list item that carries the title of one section header.
 */
package io.vina.screen.account.vt

class AccountSectionHeader(
        val title: String
) : AccountItem()
