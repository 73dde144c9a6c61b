/*
 * Account header item holding an optional avatar image URL.
 */
package io.vina.screen.account.vt

class AccountHeaderItem(val imageUrl: String?) : AccountItem()
