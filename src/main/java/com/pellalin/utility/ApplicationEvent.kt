/*
 * Sealed set of app-wide events; RequestLogin is the single case and carries no data.
 */
package com.pellalin.utility

sealed class ApplicationEvent {
    object RequestLogin : ApplicationEvent()
}
