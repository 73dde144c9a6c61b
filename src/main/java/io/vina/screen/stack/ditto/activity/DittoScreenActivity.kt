/*
 * Hosts the ditto screen. The activity builds its dependency component from the application graph
 * and starts with a DittoController that receives the launch extras bundle. The companion's invoke
 * returns a launch function that puts the other person's avatar URL, first name and username into
 * the intent under the keys declared here.
 */
package io.vina.screen.stack.ditto.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import io.vina.app.VinaApp
import io.vina.base.VinaActivity
import io.vina.screen.stack.ditto.DittoController
import io.vina.screen.stack.ditto.dagger.DittoScreenActivityComponent
import io.vina.screen.stack.ditto.dagger.DittoScreenActivityModule

const val dittoActivityOtherAvatarUrlExtra = "dittor_activity_other_avatar"
const val dittoActivityOtherFirstnameExtra = "dittor_activity_other_firstname"
const val dittoActivityOtherUsernameExtra = "dittor_activity_other_username"

class DittoScreenActivity : VinaActivity<DittoScreenActivityComponent>() {
    /**
     * If the application is not a VinaApp, or its graph is null, error throws
     * IllegalStateException instead of returning a component.
     */
    override fun createComponent(): DittoScreenActivityComponent = (application as? VinaApp)?.graph?.newDittoScreenActivityComponent(DittoScreenActivityModule(this)) ?: error("Wrong application class in DittoScreenActivity")

    override fun defaultController(extras: Bundle?): DittoController = DittoController(extras)

    companion object {
        // Returns a function rather than an intent, so callers fix the arguments now and supply
        // the starting activity later; layerUsername is stored under the username key.
        operator fun invoke(firstName: String, layerUsername: String, avatarUrl: String): (Activity) -> Intent = { activity ->
         Intent(activity, DittoScreenActivity::class.java)
                    .also { intent ->
                        intent.putExtra(dittoActivityOtherAvatarUrlExtra, avatarUrl)
                        intent.putExtra(dittoActivityOtherFirstnameExtra, firstName)
                        intent.putExtra(dittoActivityOtherUsernameExtra, layerUsername)
                    }
        }
    }
}
