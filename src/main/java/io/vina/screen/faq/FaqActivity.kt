/*
 * Hosts FaqController as the router's starting screen, ignoring any launch extras.
 */
package io.vina.screen.faq

import android.os.Bundle

import io.vina.base.RouterActivity

class FaqActivity : RouterActivity() {

    override fun defaultController(extras: Bundle?): FaqController {
        return FaqController()
    }
}
