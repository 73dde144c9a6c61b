/*
 * Hosts the account list screen behind a search toolbar. On attach it sets up the back arrow and
 * the search menu, pushes each query text change into the searchString subject, and mounts a
 * MyVinasController in a child router that is given that same subject, so the list receives typed
 * queries as a stream. Its dependencies come from a MyVinasComponent created from the activity
 * component and injected through onInject.
 */
package io.vina.screen.myvinas

import android.support.v4.content.ContextCompat
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.FrameLayout

import com.bluelinelabs.conductor.RouterTransaction

import io.reactivex.subjects.PublishSubject
import io.vina.R
import io.vina.base.VinaController
import io.vina.extensions.activity
import io.vina.extensions.event
import io.vina.extensions.searchView
import io.vina.screen.myvinas.dagger.MyVinasActivityComponent
import io.vina.screen.myvinas.dagger.MyVinasComponent

class MyVinasActivityController : VinaController<MyVinasActivityComponent, MyVinasComponent>() {
    val searchString: PublishSubject<String> = event()

    override val layoutId: Int = R.layout.view_account_vinas

    override fun createControllerComponent(activityComponent: MyVinasActivityComponent): MyVinasComponent =
            activityComponent.newMyVinasSubcomponent()

    override fun onInject(component: MyVinasComponent) {
        component.inject(this)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        view.findViewById<Toolbar>(R.id.toolbar).let { toolbar ->
            toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, R.drawable.ic_arrow_back_black_24dp)
            toolbar.setNavigationOnClickListener {
                toolbar.activity.finish()
            }
            // onAttach runs on every attach, so the old menu is cleared before inflating to avoid
            // duplicate search items.
            toolbar.menu.clear()
            toolbar.inflateMenu(R.menu.menu_search)
            toolbar.setOnMenuItemClickListener {item ->
                if (item.itemId == R.id.searchView) {
                    item.searchView {
                        setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                            override fun onQueryTextSubmit(query: String): Boolean {
                                item.collapseActionView()
                                // Returning false leaves the SearchView's own submit handling in
                                // place after the view collapses.
                                return false
                            }

                            override fun onQueryTextChange(newText: String): Boolean {
                                // Every keystroke is emitted, including an empty string when the
                                // field is cleared.
                                searchString.onNext(newText)
                                return true
                            }
                        })
                    }
                }
                true
            }
        }
        view.findViewById<FrameLayout>(R.id.account_my_vinas_content).let {
            val router = getChildRouter(it)
            // A list restored after the process was killed lost the search subject, so it is replaced.
            if ((router.backstack.firstOrNull()?.controller() as? MyVinasController)?.searchString !== searchString) {
                router.setRoot(RouterTransaction.with(MyVinasController(searchString)))
            }
        }
    }

}
