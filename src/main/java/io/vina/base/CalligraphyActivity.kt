package io.vina.base

import android.content.Context
import android.support.v7.app.AppCompatActivity

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

/**
 * Wraps the base context so that Calligraphy fonts are applied.
 */
abstract class CalligraphyActivity: AppCompatActivity() {

    override fun attachBaseContext(newBase: Context?) {
        // Runs before onCreate, so every view inflated later goes through the wrapped context.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

}
