/*
 * Holds one extra input row's identity, label, short label and hint text.
 */
package io.vina.screen.account.vt

class AccountAdditionalInput(val identity: String, val name: String, val nameShort: String, val description: String) : AccountItem()
