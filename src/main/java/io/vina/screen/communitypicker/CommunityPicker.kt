/*
 * Integer view-type codes for the four kinds of community picker row.
 */
package io.vina.screen.communitypicker

const val TYPE_COMMUNITY = 1
const val TYPE_HEADER = 2
const val TYPE_DIVIDER = 3
const val TYPE_SPACE = 4
