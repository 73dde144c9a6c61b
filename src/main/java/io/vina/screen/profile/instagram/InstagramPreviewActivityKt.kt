/*
 * Intent extra key carrying the image URL for the preview screen.
 */
@file:JvmName("InstagramPreviewActivityKt")

package io.vina.screen.profile.instagram

const val instagramPreviewExtra = "activity_instagram_extra"
