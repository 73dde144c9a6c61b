/*
 * Account list item carrying a click callback that receives an AccountController.
 */
package io.vina.screen.account.vt

import io.vina.screen.account.AccountController

class AccountButtonPlans(val click: (AccountController) -> Unit) : AccountItem()
