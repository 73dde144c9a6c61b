/*
 * One row of the edit form: free text, a choice among options, or the Instagram row, whose value
 * is always empty.
 */
package io.vina.screen.account.edit

sealed class EditOption(val title: String, val value: String?) {
    class Writable(title: String, value: String?) : EditOption(title, value)
    class Selectable(title: String, value: String?, val options: List<Pair<Int, String>>) : EditOption(title, value)
    class InstagramOption(title: String, val uid: String?, val token: String?, val show: Boolean = false) : EditOption(title, "")
}
