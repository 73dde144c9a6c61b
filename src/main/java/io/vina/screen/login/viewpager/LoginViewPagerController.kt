/*
 * Builds the login screen's image carousel. The controller inflates the pager layout, gives the
 * pager a Conductor adapter, then binds the circle indicator to that pager so its dots follow the
 * current page. The adapter makes one item controller per LoginPagerViews value, so the page count
 * and the page contents come from the same enum.
 */
package io.vina.screen.login.viewpager

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.support.ControllerPagerAdapter
import com.viewpagerindicator.CirclePageIndicator

import io.vina.R

class LoginViewPagerController(args: Bundle? = null) : Controller(args) {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.view_login_image_pager, container, false).also { view ->
            view.findViewById<ViewPager>(R.id.loginScreenImagePager).let { imagePager ->
                imagePager.adapter = LoginPagerAdapter(this, false)
                // The indicator reads the pager's adapter when it is bound, so the adapter must be
                // assigned first.
                view.findViewById<CirclePageIndicator>(R.id.loginImagePagerIndicator).setViewPager(imagePager)
            }
        }
    }

    class LoginPagerAdapter(controller: Controller, saveControllerState: Boolean) :
            ControllerPagerAdapter(controller, saveControllerState) {
        override fun getItem(position: Int): Controller {
            return LoginViewPagerItemController(position)
        }

        override fun getCount(): Int {
            // There are five enum values, so positions 0 to 4 are requested, which all stay inside
            // the range fromIndex accepts.
            return LoginViewPagerItemController.LoginPagerViews.values().size
        }
    }
}
