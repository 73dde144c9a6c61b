package io.vina.materialchips.model

import android.net.Uri

/**
 * One choice of a [io.vina.materialchips.ChipsInput]: the label is what the chip and the suggestion
 * show and what the typed text is matched against.
 */
interface ChipInterface {
    fun getId(): Any?

    fun getAvatarUri(): Uri?

    fun getAvatarDrawable(): Any?

    fun getLabel(): String?

    fun getInfo(): String?
}
