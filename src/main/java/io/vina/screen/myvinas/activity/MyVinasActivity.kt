/*
 * Hosts the My Vinas screen. It builds its Dagger subcomponent from the application's graph and
 * returns a MyVinasActivityController as its default controller.
 */
package io.vina.screen.myvinas.activity

import android.os.Bundle

import com.bluelinelabs.conductor.Controller

import io.vina.app.VinaApp
import io.vina.base.VinaActivity
import io.vina.screen.myvinas.MyVinasActivityController
import io.vina.screen.myvinas.dagger.MyVinasActivityComponent
import io.vina.screen.myvinas.dagger.MyVinasActivityModule

class MyVinasActivity : VinaActivity<MyVinasActivityComponent>() {

    /**
     * The as? cast gives null for any application class other than VinaApp, and the elvis turns
     * that into an IllegalStateException instead of a ClassCastException.
     */
    override fun createComponent(): MyVinasActivityComponent =
            (application as? VinaApp)
                    ?.let { app -> app.graph.newMyVinasActivitySubcomponent(MyVinasActivityModule(this)) }
                    ?: throw IllegalStateException("Wrong application class in MyVinasActivity")

    override fun defaultController(extras: Bundle?): Controller =
            MyVinasActivityController()

}
