/*
 * Runtime-retained javax.inject scope annotation for activity-lifetime bindings and components.
 */
package studio.welvador.lib.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
