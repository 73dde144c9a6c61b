/*
 * List item that wraps one matched user for the My Vinas list.
 */
package io.vina.screen.myvinas.vt

import io.vina.model.User

class MyVinasMatchType(val user: User) : MyVinasItem()
