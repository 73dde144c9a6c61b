/*
 * Turns each user from GetAllContacts.getDistinct, which is friends plus matches deduplicated by
 * id, into a ContactChip.
 */
package io.vina.screen.chat.domain

import io.reactivex.Single
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
class GetContactChips @Inject constructor(
  private val getAllContacts: GetAllContacts
) {

  fun get(): Single<List<ContactChip>> {
    return getAllContacts.getDistinct().map { it.map { ContactChip(it) } }
  }

}
