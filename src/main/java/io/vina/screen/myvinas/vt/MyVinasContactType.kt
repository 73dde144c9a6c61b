/*
 * List item that wraps one contact for the contact row.
 */
package io.vina.screen.myvinas.vt

import io.vina.model.VinaContact

class MyVinasContactType(val user: VinaContact) : MyVinasItem()
