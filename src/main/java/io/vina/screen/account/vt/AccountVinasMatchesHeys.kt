/*
 * Account list item holding three counts: vinas, matches and heys.
 */
package io.vina.screen.account.vt

class AccountVinasMatchesHeys(
        val vinas: Int,
        val matches: Int,
        val heys: Int
) : AccountItem()
