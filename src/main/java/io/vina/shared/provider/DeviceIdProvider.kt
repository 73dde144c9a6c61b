/*
 * Returns a device ID, creating a random UUID and storing it in the injected string preference the
 * first time it is asked for.
 */
package io.vina.shared.provider

import studio.welvador.lib.dagger.ApplicationScope
import studio.welvador.lib.dagger.DeviceIdPreference
import studio.welvador.lib.preference.StringPreference
import java.util.UUID
import javax.inject.Inject

@ApplicationScope
class DeviceIdProvider @Inject constructor(@DeviceIdPreference private val deviceIdPreference: StringPreference) {
    
    fun getDeviceId(): String? {
        // A new ID is generated only while the preference is unset, so later calls return the
        // stored value.
        if (!deviceIdPreference.isSet()) {
            UUID.randomUUID().toString().let {
                deviceIdPreference.set(it)
            }
        }
        return deviceIdPreference.get()
    }
}
