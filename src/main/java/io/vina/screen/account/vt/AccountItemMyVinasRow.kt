/*
 * Account list row of Friendships with a per-friendship click callback.
 */
package io.vina.screen.account.vt

import io.vina.model.Friendships

class AccountItemMyVinasRow(val friendships: List<Friendships>, val click: (Friendships) -> Unit) : AccountItem()
