/*
 * Names the location setting that a LocationUiHandler state update refers to.
 */
package io.vina.service.location

enum class LocationOption {
    CURRENT_LOCATION,
    SHOW_NEIGHBORHOOD,
    FACEBOOK_LOCATION,
}
