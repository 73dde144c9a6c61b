/*
 * Opens a share of the app from the host activity. It asks IntentProvider for a share intent built
 * from a drawable's URI, a message and an invite link, then starts that intent.
 */
package io.vina.screen.nofacebookthanks.domain

import android.app.Activity
import io.vina.R
import io.vina.shared.provider.IntentProvider
import io.vina.shared.provider.ResourceProvider
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope

@ControllerScope
class StartShare @Inject constructor(private val intentProvider: IntentProvider,
                                     private val resourceProvider: ResourceProvider,
                                     private val activity: Activity) {

    fun start() {
        val intent = intentProvider.appShareIntent(
                resourceProvider.getDrawableUri(R.drawable.girls_juice),
                "Hey! Are you on Hey! VINA yet?",
                "https://share.example/invite?pid=androidappshare&c=nofbsignup")
        // The intent is started from the injected Activity, which has to be bound in the enclosing
        // component.
        activity.startActivity(intent)
    }
}
