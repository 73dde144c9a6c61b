/*
 * Photo state at save: either unchanged, or changed with the new image bytes.
 */
package io.vina.screen.account.edit

sealed class PhotoChange {
    object NotChanged : PhotoChange()
    class Changed(val newBitmap: ByteArray) : PhotoChange()
}
