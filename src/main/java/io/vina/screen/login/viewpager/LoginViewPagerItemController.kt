/*
 * Renders one page of the login carousel. The page position is stored in the args Bundle under
 * KEY_INDEX, read back in onCreateView, and mapped to a LoginPagerViews value whose layout is
 * inflated. Keeping the index in args rather than in a field lets Conductor rebuild the page from
 * its Bundle after state is restored.
 */
package io.vina.screen.login.viewpager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bluelinelabs.conductor.Controller

import io.vina.R

import timber.log.Timber

class LoginViewPagerItemController(args: Bundle? = null) : Controller(args) {
    companion object {
        const val KEY_INDEX = "LoginViewPagerItemController.index"
    }

    /**
     * Used by the pager adapter; the index goes into the Bundle so it survives recreation through
     * the primary constructor.
     */
    constructor(viewIndex: Int) : this(Bundle().apply { putInt(KEY_INDEX, viewIndex) })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        Timber.d("ImagePageViewChildController.onCreateView")
        // getInt returns 0 for a missing key, so a controller built without an index shows
        // WELCOME.
        val viewId: Int = args.getInt(KEY_INDEX)
        // The when covers every enum value with no else, so any new value needs its own branch
        // here.
        return when (LoginPagerViews.fromIndex(viewId)) {
            LoginPagerViews.WELCOME -> inflater.inflate(R.layout.item_pager_welcome, container, false)
            LoginPagerViews.SWIPE -> inflater.inflate(R.layout.item_pager_swipe, container, false)
            LoginPagerViews.SKIP -> inflater.inflate(R.layout.item_pager_skip, container, false)
            LoginPagerViews.DITTO -> inflater.inflate(R.layout.item_pager_ditto, container, false)
            LoginPagerViews.PLANS -> inflater.inflate(R.layout.item_pager_plans, container, false)
        }
    }

    enum class LoginPagerViews {
        WELCOME, SWIPE, SKIP, DITTO, PLANS;

        companion object {
            fun fromIndex(viewIndex: Int): LoginPagerViews {
                // The index is the enum's ordinal order, for example 4 gives PLANS; any index
                // outside 0 to 4 throws.
                return LoginPagerViews.values()[viewIndex]
            }
        }
    }
}
