/*
 * Integer preference: get yields the default, else 0, when the key is absent; set(null) deletes
 * the key instead of storing a value.
 */
package studio.welvador.lib.preference

import android.content.SharedPreferences

class IntPreference(preferences: SharedPreferences, key: String, default: Int? = null) : AbsPreferenceType<Int>(preferences, key, default) {

    override fun get(): Int? = preferences.getInt(key, default ?: 0)

    override fun set(value: Int?) {
        if (value == null) {
            delete()
        } else {
            preferences.edit().putInt(key, value).apply()
        }
    }

}
