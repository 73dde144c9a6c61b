/*
 * Runtime-retained javax.inject qualifier that tags one binding so injection can request it.
 */
package studio.welvador.lib.dagger

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FacebookTokenPreference
