/*
 * Lets controllers get a new MyVinasComponent without knowing which component implements it.
 */
package io.vina.screen.myvinas.dagger

interface MyVinasComponentProvider {

    fun newMyVinasSubcomponent(): MyVinasComponent

}
