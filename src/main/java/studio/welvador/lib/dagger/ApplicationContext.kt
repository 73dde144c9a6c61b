/*
 * Runtime-retained javax.inject qualifier that tells apart bindings of one type.
 */
package studio.welvador.lib.dagger

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext
