/*
 * Describes an empty-section message: an image resource, a text, and an optional button label and
 * action.
 */
package io.vina.screen.myvinas.vt

class MyVinasEmptySectionType(
    val picture: Int,
    val text: String,
    val buttonText: String? = null,
    val buttonClick: (() -> Unit)? = null
) : MyVinasItem()
