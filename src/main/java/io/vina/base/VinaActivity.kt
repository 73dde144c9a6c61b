/*
 * Keeps a component alive from onCreate until onDestroy. It is built before super.onCreate, so
 * controllers the router restores can read it, and rebuilt in onResume if it is null.
 */
package io.vina.base

import android.os.Bundle

/**
 * Base for activities that hold a component created by [createComponent]
 */
abstract class VinaActivity<out AC> : RouterActivity() {

    abstract fun createComponent(): AC

    var component: @UnsafeVariance AC? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        this.component = createComponent()
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        if(component == null) {
            this.component = createComponent()
        }
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.component = null
    }

}
