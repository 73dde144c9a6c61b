package io.vina.screen.plans.rspv

import android.os.Bundle
import io.vina.app.VinaApp
import io.vina.base.VinaActivity
import io.vina.screen.plans.rspv.dagger.RsvpActivityComponent

/**
 * Rsvp screen/Plan details
 */
class RsvpActivity : VinaActivity<RsvpActivityComponent>() {

  // The dependency graph for this screen
  override fun createComponent(): RsvpActivityComponent {
    // Any other application class fails here at once, because the dependency graph is only
    // reachable through VinaApp.
    val app = application as? VinaApp
              ?: throw IllegalStateException("Wrong application class in RsvpActivity")
    return app.graph.newRsvpActivityComponent()
  }

  // Default controller for this screen
  override fun defaultController(extras: Bundle?): RsvpController = RsvpController(extras)
}
