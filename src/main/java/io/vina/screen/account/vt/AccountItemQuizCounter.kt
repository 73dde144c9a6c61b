/*
 * Account list item holding one line of quiz counter text.
 */
package io.vina.screen.account.vt

class AccountItemQuizCounter(val text: String) : AccountItem()
