/*
 * Stores a User in SharedPreferences under one key as a JSON:API document string and keeps the
 * last value read or written in memory. get returns the cached user, or else parses the stored
 * string, logging the error and yielding null if parsing fails. set updates the cache and then
 * writes the value, or deletes the entry when given null. getRaw parses the stored string again
 * without touching the cache.
 */
package io.vina.repository.user

import android.content.SharedPreferences

import com.github.jasminb.jsonapi.JSONAPIDocument
import com.github.jasminb.jsonapi.ResourceConverter
import com.github.jasminb.jsonapi.SerializationSettings

import io.vina.model.User

import ru.noties.debug.Debug

import studio.welvador.lib.preference.AbsPreferenceType

class UserPreference(preferences: SharedPreferences, key: String, private var converter: ResourceConverter) : AbsPreferenceType<User>(preferences, key, null) {

    private var cached: User? = null

    override fun get(): User? {
        return if (cached != null) cached
        else {
            val raw: String? = preferences.getString(key, null)
            // A missing or empty string yields null. Because a null cache counts as a miss, every
            // later get reads the preferences again.
            cached = if (!raw.isNullOrEmpty()) {

                var jsondoc: JSONAPIDocument<User>? = null
                try {
                    jsondoc = converter.readDocument<User>(raw.toByteArray().inputStream(), User::class.java)
                } catch (t: Throwable) {
                    // Any parse error is logged with the raw text and treated as if no user were
                    // stored.
                    Debug.e(t, raw)
                }

                jsondoc?.get()
            } else null

            cached
        }
    }

    override fun set(value: User?) {
        // The cache is assigned before serializing, so if writeDocument throws, the new value
        // stays in memory but is never persisted.
        cached = value
        if (value != null) {

            // Including the stats and table relationships writes those related resources into the
            // stored document, so they are present on the next read.
            val toPersist : ByteArray = converter.writeDocument(JSONAPIDocument(value),
                    SerializationSettings.Builder()
                    .includeRelationship("stats")
                    .includeRelationship("table")
                    .build())
            // commit() writes synchronously, so this call blocks until the preference is saved.
            preferences.edit().putString(key, String(toPersist)).commit()

        } else {
            delete()
        }
    }


    /**
     * Reads the stored user straight from the preferences, bypassing the cache.
     */
    fun getRaw() : User? {
        // The cached field is neither read nor updated here.
        val raw: String? = preferences.getString(key, null)
        return if (!raw.isNullOrEmpty()) {

            val jsondoc: JSONAPIDocument<User>? = try {
                converter.readDocument<User>(raw.toByteArray().inputStream(), User::class.java)
            } catch (t: Throwable) {
                Debug.e(t, raw)
                null
            }

            jsondoc?.get()
        } else null
    }


}
