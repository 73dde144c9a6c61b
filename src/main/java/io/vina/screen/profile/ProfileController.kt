package io.vina.screen.profile

import io.vina.extensions.emptyEvent
import io.vina.extensions.event

/**
 * Top-level events shared by every profile screen, not per instance.
 */
val profileUpdate = emptyEvent()
val extendedProfileTutorial = event<Boolean>()
