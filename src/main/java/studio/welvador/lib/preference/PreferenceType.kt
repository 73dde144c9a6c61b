/*
 * Contract for one typed, nullable, deletable stored setting.
 */
package studio.welvador.lib.preference

interface PreferenceType<T : Any> {
    fun isSet(): Boolean

    fun delete()

    fun get(): T?

    fun set(value: T?)
}
