/*
 * Supplies the three plan tabs to a pager. Each position maps to a prebuilt PlansTabController
 * whose args carry that page's enum name under a cache key, and the tab title is read from the
 * PlansPage at the same ordinal. Two helpers turn tab-name strings into a PlansPage, falling back
 * to DISCOVER.
 */
package io.vina.screen.plans

import android.os.Bundle
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import io.vina.screen.plans.pages.PlansTabController

class PlansAdapter(private val host: Controller): RouterPagerAdapter(host) {

    /**
     * The order here must match PlansPage.values(), because getPageTitle looks up titles by
     * position.
     */
    private val controllers = listOf(
        PlansTabController(Bundle().apply { putString("plans-tab-cache-key", PlansPage.DISCOVER.name) }),
        PlansTabController(Bundle().apply { putString("plans-tab-cache-key", PlansPage.MY.name) }),
        PlansTabController(Bundle().apply { putString("plans-tab-cache-key", PlansPage.HOSTING.name) })
    )

    override fun configureRouter(router: Router, position: Int) {
        // A restored router already has its root, so it keeps its existing stack.
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(controllers[position]))
        }
    }

    override fun getCount() = controllers.size

    override fun getPageTitle(position: Int) =
        host.resources?.getString(PlansPage.values()[position].title)
}

/**
 * For example, "hosting_tab" gives "HOSTING", and any unrecognized string gives "DISCOVER".
 */
fun resolvePlansPage(name: String) =
    when (name) {
        "my_plans_tab" -> PlansPage.MY
        "hosting_tab" -> PlansPage.HOSTING
        else -> PlansPage.DISCOVER
    }.name

fun resolvePlansPageType(name: String) =
    when (name) {
        "my_plans_tab" -> PlansPage.MY
        "hosting_tab" -> PlansPage.HOSTING
        else -> PlansPage.DISCOVER
    }
