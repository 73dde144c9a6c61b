/*
 * Injectable form of the loading rotation. next() advances the same "hey" counter in the same
 * "pref_loading_type" file as LoadingController.next, so calls from either one move a single
 * shared sequence.
 */
package io.vina.screen.loading

import android.content.Context
import android.content.SharedPreferences
import studio.welvador.lib.dagger.ControllerScope
import javax.inject.Inject

@ControllerScope
class LoadingPreference @Inject
constructor(context: Context) {

    private val preferences: SharedPreferences = context.getSharedPreferences("pref_loading_type", Context.MODE_PRIVATE)
    private val types: Array<LoadingType> = LoadingType.values()

    internal operator fun next(): LoadingType {
        val index = (preferences.getInt("hey", 0) + 1) % types.size
        preferences.edit().putInt("hey", index).apply()
        return types[index]
    }

}
