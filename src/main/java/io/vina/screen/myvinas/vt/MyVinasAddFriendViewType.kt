/*
 * Builds a list item from the add-friends layout whose root view runs the given callback when
 * tapped, through a DebouncingOnClickListener.
 */
package io.vina.screen.myvinas.vt

import android.view.View

import io.vina.R
import io.vina.base.ListItem
import io.vina.base.showAs
import io.vina.extensions.DebouncingOnClickListener

fun myVinasAddFriendViewType(click: () -> Unit): ListItem =
    R.layout.item_my_vinas_add_friends.showAs {
        setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) = click()
        })
    }
