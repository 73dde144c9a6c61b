package io.vina.screen.account.vt

/**
 * List item for a section title; the same text also derives its row id.
 */
class AccountSectionHeader(
        val text: String
) : AccountItem()
