/*
 * Defines the three tabs in pager order, each with a title resource and an endpoint string.
 */
package io.vina.screen.plans

import io.vina.R

enum class PlansPage(val title: Int, val endpoint: String) {
    DISCOVER(R.string.plans_tab_title_discover, "discover"),
    MY(R.string.plans_tab_title_my, "my_plans"),
    HOSTING(R.string.plans_tab_title_hosting, "hosting")
}
