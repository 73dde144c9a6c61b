package io.vina.screen.myvinas.vt

/**
 * Base type of the My Vinas list items
 */
open class MyVinasItem
