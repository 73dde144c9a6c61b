/*
 * Extension functions that set up a toolbar's back arrow, its menu and a search field inside it.
 * menu() sends every item click to one lambda, where MenuItem.item runs a block only for the
 * wanted id. searchView casts an item's action view and configures it, and searchQueryListener
 * turns the SearchView's query callbacks into two lambdas.
 */
package io.vina.extensions

import android.support.annotation.IdRes
import android.support.annotation.MenuRes
import android.support.v4.content.ContextCompat
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem

import io.vina.R

fun Toolbar.backAction(action: () -> Unit) {
    navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back_black_24dp)
    setNavigationOnClickListener { action() }
}

fun Toolbar.menu(@MenuRes resource: Int, actions: (MenuItem) -> Unit) {
    // Clearing first keeps a repeated call from stacking a second copy of the items.
    menu.clear()
    inflateMenu(resource)
    setOnMenuItemClickListener {
        actions(it)
        // Every click is reported as handled, whatever actions did with it.
        true
    }
}

fun MenuItem.searchView(action: SearchView.() -> Unit): SearchView {
    return actionView.let {
        // Throws if the item has no action view or it is not a SearchView.
        it as SearchView
        it.apply { action() }
    }


}

fun MenuItem.item(@IdRes id: Int, action: MenuItem.() -> Unit) {
    // Lets one handler in menu() branch per item, for example item(R.id.x) { ... } for each id.
    if (itemId == id)
        action()
}

fun Menu.item(@IdRes id: Int, action: MenuItem.() -> Unit) = findItem(id).apply { action() }


fun SearchView.searchQueryListener(textSubmitEvent: (String) -> Unit, textChangeEvent: (String) -> Unit) {
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            textSubmitEvent(query)
            // False leaves the SearchView's default submit handling in place.
            return false
        }

        override fun onQueryTextChange(newText: String): Boolean {
            textChangeEvent(newText)
            return true
        }
    })

}
