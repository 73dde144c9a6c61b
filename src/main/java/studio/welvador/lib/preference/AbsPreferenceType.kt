/*
 * Binds one key of a SharedPreferences store; isSet and delete act on that key, and subclasses
 * supply typed reads and writes.
 */
package studio.welvador.lib.preference

import android.content.SharedPreferences

abstract class AbsPreferenceType<T: Any>(val preferences: SharedPreferences, val key: String, val default: T? = null) : PreferenceType<T> {

    override fun isSet() = preferences.contains(key)

    override fun delete() {
        preferences.edit().remove(key).apply()
    }

    override abstract fun get() : T?

    override abstract fun set(value: T?)

}
