/*
 * Turns on AppCompat support for vector drawables loaded from resources, on top of the
 * Calligraphy-wrapped activity base.
 */
package io.vina.base

import android.os.Bundle
import android.support.v7.app.AppCompatDelegate

abstract class VectorEnabledActivity : CalligraphyActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

}
