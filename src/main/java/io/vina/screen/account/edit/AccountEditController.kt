package io.vina.screen.account.edit

/**
 * Request code for photo selection; kept distinct from the cropper's 203.
 */
private const val SELECT_PHOTO = 28976234
