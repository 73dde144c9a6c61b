/*
 * Runtime-retained javax.inject qualifier that selects one binding among several of a type.
 */
package studio.welvador.lib.dagger

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MainScheduler
