/*
 * Account list row of up to three communities, where only the first is required.
 */
package io.vina.screen.account.vt

import io.vina.model.Community

class AccountMyCommunitiesRow(val first: Community, val second: Community?, val third: Community?) : AccountItem()
