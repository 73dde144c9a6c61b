/*
 * Hosts the profile screen. It builds its dependency component as a subcomponent of the app graph
 * and fails fast when the application isn't VinaApp. It then opens ProfileController with the
 * launch extras, which carry the two keys declared here.
 */
package io.vina.screen.profile

import android.os.Bundle
import io.vina.app.VinaApp
import io.vina.base.VinaActivity
import io.vina.screen.profile.dagger.ProfileActivityComponent
import io.vina.screen.profile.dagger.ProfileActivityModule

const val profileFromStackKey = "profile-activity-from-stack"
const val profileIdKey = "profile-activity-id"

class ProfileActivity : VinaActivity<ProfileActivityComponent>() {

  override fun createComponent(): ProfileActivityComponent {
    val app = application as? VinaApp ?: throw IllegalStateException("Wrong application class in MyVinasActivity")
    return app.graph.newProfileActivitySubcompoment(ProfileActivityModule(this))
  }

  override fun defaultController(extras: Bundle?) = ProfileController(extras)
}
