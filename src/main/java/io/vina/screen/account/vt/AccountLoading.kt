/*
 * Data-free account list item standing for a loading row.
 */
package io.vina.screen.account.vt

class AccountLoading : AccountItem()
