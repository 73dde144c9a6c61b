/*
 * String preference: get returns the default, possibly null, when the key is absent; set(null)
 * removes the key instead of storing anything.
 */
package studio.welvador.lib.preference

import android.content.SharedPreferences

class StringPreference(preferences: SharedPreferences, key: String, default: String? = null) : AbsPreferenceType<String>(preferences, key, default) {

    override fun get(): String? = preferences.getString(key, default)

    override fun set(value: String?) {
        if (value == null) {
            delete()
        } else {
            preferences.edit().putString(key, value).apply()
        }
    }

}
