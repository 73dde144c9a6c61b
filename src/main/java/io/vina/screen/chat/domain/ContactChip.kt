/*
 * Adapts a User to the chips library's ChipInterface, using the user id as the chip id, the first
 * name as the label and the email as the info.
 */
package io.vina.screen.chat.domain

import android.net.Uri
import io.vina.materialchips.model.ChipInterface
import io.vina.model.User

class ContactChip(val user: User): ChipInterface {
  override fun getId(): String? = user.id

  override fun getAvatarDrawable(): Void? = null

  /**
   * Prefers the current photo URL and falls back to avatarUrl.
   */
  override fun getAvatarUri() = Uri.parse(user.userCurrentPhoto?.url ?: user.avatarUrl)

  override fun getLabel(): String? = user.firstName

  override fun getInfo(): String? = user.email

  override fun toString(): String {
    return "ContactChip(user=${user.firstName})"
  }
}
