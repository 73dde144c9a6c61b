/*
 * Holds the My Vinas screen state: either Loading, or Sections with friendships, matches, Facebook
 * users and contacts, plus flags for expansion, contacts permission and searching. Every field
 * defaults to empty or false.
 */
package io.vina.screen.myvinas

import io.vina.model.Friendships
import io.vina.model.User
import io.vina.model.VinaContact

sealed class MyVinasSections {
    data class Sections(
        val vinas: List<Friendships> = emptyList(),
        val matches: List<User> = emptyList(),
        val facebook: List<User> = emptyList(),
        val contacts: List<VinaContact> = emptyList(),
        val isExpanded: Boolean = false,
        val contactsGranted: Boolean = false,
        val isSearching: Boolean = false,
    ) : MyVinasSections()

    object Loading : MyVinasSections()
}
