/*
 * Runtime-retained javax.inject scope annotation for application-lifetime bindings and components.
 */
package studio.welvador.lib.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
