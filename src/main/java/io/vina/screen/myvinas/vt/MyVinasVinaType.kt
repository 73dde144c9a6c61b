/*
 * A MyVinasItem that carries one Friendships value.
 */
package io.vina.screen.myvinas.vt

import io.vina.model.Friendships

class MyVinasVinaType(val friend: Friendships) : MyVinasItem()
