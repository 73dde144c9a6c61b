package io.vina.screen.stack

/**
 * In milliseconds: 5000 is five seconds.
 */
private val stackVisibleErrorDelay: Long = 5000
