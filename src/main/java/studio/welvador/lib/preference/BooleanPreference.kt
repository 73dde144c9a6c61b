/*
 * Boolean preference: get falls back to the default, else false, so it never returns null;
 * set(null) removes the key.
 */
package studio.welvador.lib.preference

import android.content.SharedPreferences

class BooleanPreference(preferences: SharedPreferences, key: String, default: Boolean? = null) : AbsPreferenceType<Boolean>(preferences, key, default) {

    override fun get(): Boolean? = preferences.getBoolean(key, default ?: false)


    override fun set(value: Boolean?) {
        if (value == null) {
            delete()
        } else {
            preferences.edit().putBoolean(key, value).apply()
        }
    }

}
