/*
 * One row of up to four share targets; only the first one is required.
 */
package io.vina.screen.account.vt

import io.vina.shared.share.ShareType

class AccountShareRow(
        val first: ShareType,
        val second: ShareType?,
        val third: ShareType?,
        val forth: ShareType?
) : AccountItem()
