/*
 * Builds the empty-state list items. One is filled from a MyVinasEmptySectionType with an image,
 * text and optional button; the other shows the static no-vinas layout with nothing bound.
 */
package io.vina.screen.myvinas.vt

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.Picasso

import io.vina.R
import io.vina.base.ListItem
import io.vina.base.showAs
import io.vina.base.showStatic
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.showIf

fun myVinasEmptyViewType(picasso: Picasso, data: MyVinasEmptySectionType): ListItem =
        R.layout.item_my_vinas_empty.showAs {
            val icon = findViewById<ImageView>(R.id.my_vinas_empty_icon)
            val content = findViewById<TextView>(R.id.my_vinas_empty_content)
            val button = findViewById<Button>(R.id.my_vinas_empty_button)

            picasso.load(data.picture).into(icon)
            content.text = data.text
            button.text = data.buttonText
            button.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    // buttonClick may be null even when a label is set, and then a tap does
                    // nothing.
                    data.buttonClick?.invoke()
                }
            })
            // The button is shown only when buttonText is non-null, so a missing label hides the
            // button instead of showing an empty one.
            button.showIf(data.buttonText != null)
        }

fun myVinasNoVinasViewType(): ListItem =
        R.layout.item_my_vinas_no_vinas.showStatic()
