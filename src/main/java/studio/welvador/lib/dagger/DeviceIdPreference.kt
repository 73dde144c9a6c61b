/*
 * Runtime-retained javax.inject qualifier that marks one binding among same-typed ones.
 */
package studio.welvador.lib.dagger

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DeviceIdPreference
