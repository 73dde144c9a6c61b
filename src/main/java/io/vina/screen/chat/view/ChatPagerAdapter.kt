/*
 * Two-tab pager adapter, inbox first and my-vinas second, with each page hosted in its own
 * Conductor router; the my-vinas page receives the shared search string subject. Tab titles are
 * resolved through the attached TabLayout's resources.
 */
package io.vina.screen.chat.view

import android.support.design.widget.TabLayout
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import io.reactivex.subjects.PublishSubject
import io.vina.R
import io.vina.screen.chat.inbox.InboxController
import io.vina.screen.myvinas.MyVinasController

class ChatPagerAdapter(private var host: Controller,
                       private val searchString: PublishSubject<String>): RouterPagerAdapter(host) {

    var tabLayout: TabLayout? = null
        set(value) {
            field = value
            // Notifying again makes the pager ask for titles now that a context can resolve them.
            this.notifyDataSetChanged()
        }

    private val controllers = listOf<Controller>(
            InboxController(),
            MyVinasController(searchString)
    )

    private val titles = arrayOf(R.string.chat_inbox_count_default, R.string.chat_my_vinas)

    override fun configureRouter(router: Router, position: Int) {
        // A router that already has a root, such as one restored from saved state, keeps it
        // instead of getting the controller replaced.
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(controllers[position]))
        }
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): String {
        // Gives an empty title until tabLayout is set.
        return tabLayout?.context?.resources?.getString(titles[position]) ?: ""
    }


}
