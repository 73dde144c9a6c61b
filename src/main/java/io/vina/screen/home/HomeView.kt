/*
 * Models the home screen's bottom navigation tabs as a sealed hierarchy, each carrying its menu
 * item id and an off and on drawable. The companion turns a saved string, a tab name or a clicked
 * menu id back into a tab, and falls back to Card or to page 0 of Plans when nothing matches.
 * controller() then builds a fresh Conductor controller for the chosen tab. Plans hands its page
 * to PlansController in the Bundle.
 */
package io.vina.screen.home

import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.annotation.IdRes

import com.bluelinelabs.conductor.Controller

import io.vina.R
import io.vina.screen.account.AccountController
import io.vina.screen.chat.ChatController
import io.vina.screen.plans.PlansController
import io.vina.screen.stack.CardsController
import io.vina.screen.zine.ZineController

sealed class HomeView(
        @IdRes val id: Int,
        @DrawableRes val offResId: Int,
        @DrawableRes val onResId: Int) {
    object Card: HomeView(
            R.id.bottom_navigation_cards,
            R.drawable.cards_black,
            R.drawable.cards_teal) {
        override fun toString() = "card"
    }
    object Chat: HomeView(
            R.id.bottom_navigation_chat,
            R.drawable.chat_black,
            R.drawable.chat_teal) {
        override fun toString() = "chat"
    }
    object Zine: HomeView(
            R.id.bottom_navigation_zine,
            R.drawable.vinazine_balck,
            R.drawable.vinazine_teal) {
        override fun toString() = "zine"
    }

    /**
     * As a data class, two Plans values are equal only when their pages match, but toString gives
     * "plans" for every page, so fromString always restores page 0.
     */
    data class Plans(val page: Int = 0): HomeView(
            R.id.bottom_navigation_plans,
            R.drawable.ic_plan_new_black,
            R.drawable.ic_plan_new_teal) {
        override fun toString() = "plans"
    }

    object Profile: HomeView(
            R.id.bottom_navigation_profile,
            0,
            0) {
        override fun toString() = "profile"
    }

    companion object {
        /**
         * For example, "my_plans_tab" gives Plans(1), and an unknown name gives page 0.
         */
        fun planTab(tabName: String) = when(tabName) {
            "discover_tab" -> Plans(0)
            "my_plans_tab" -> Plans(1)
            "hosting_tab" -> Plans(2)
            else -> Plans()
        }
        fun fromString(name: String) = when(name) {
            "card"-> Card
            "chat" -> Chat
            "zine" -> Zine
            "plans" -> Plans()
            "profile" -> Profile
            else -> Card
        }
        fun fromViewId(viewId: Int) = when(viewId) {
            R.id.bottom_navigation_cards -> Card
            R.id.bottom_navigation_chat -> Chat
            R.id.bottom_navigation_zine -> Zine
            R.id.bottom_navigation_plans -> Plans()
            R.id.bottom_navigation_profile -> Profile
            else -> Card
        }
    }

    /**
     * Each call creates a new controller. The when covers every subtype, so it needs no else
     * branch.
     */
    fun controller(): Controller = when(this) {
        Card -> CardsController()
        Chat -> ChatController()
        Zine -> ZineController()
        is Plans -> PlansController(Bundle().apply {
            // PlansController must read this same key to get the page back.
            putInt("plans-page-key", page)
        })
        Profile -> AccountController()
    }
}
