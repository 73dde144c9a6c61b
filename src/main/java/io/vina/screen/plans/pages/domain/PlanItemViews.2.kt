package io.vina.screen.plans.pages.domain

/**
 * Private to this file, so other files cannot reference it.
 */
private const val visiblePhotosCount = 6
