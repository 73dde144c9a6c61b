/*
 * Account list item for a quiz result, where image, result and subtitle may be null.
 */
package io.vina.screen.account.vt

class AccountItemQuizResult(val image: String?, val result: String?, val subtitle: String?) : AccountItem()
