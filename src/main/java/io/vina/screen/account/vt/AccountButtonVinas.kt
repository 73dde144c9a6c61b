/*
 * Titled account list item with a click callback taking an AccountController.
 */
package io.vina.screen.account.vt

import io.vina.screen.account.AccountController

class AccountButtonVinas(val title: String, val click: (AccountController) -> Unit) : AccountItem()
