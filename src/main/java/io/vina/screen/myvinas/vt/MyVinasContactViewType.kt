/*
 * Renders one contact row. It binds the first and last name, makes the whole row report the
 * contact on click, and loads a circular photo over a randomly chosen placeholder.
 */
package io.vina.screen.myvinas.vt

import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.widget.TextView

import com.squareup.picasso.Picasso

import io.vina.R
import io.vina.base.ListItem
import io.vina.base.showAs
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.dp
import io.vina.extensions.withDimension
import io.vina.model.VinaContact

import java.util.Random

import studio.welvador.lib.extensions.CircleTransform

fun myVinasContactViewType(
        picasso: Picasso,
        random: Random,
        click: (VinaContact) -> Unit,
        input: MyVinasContactType
): ListItem =
        R.layout.item_my_vinas_contact_item.showAs {
            val icon = findViewById<AppCompatImageView>(R.id.my_vinas_contact_photo)
            val firstName = findViewById<TextView>(R.id.my_vinas_contact_name_first)
            val lastName = findViewById<TextView>(R.id.my_vinas_contact_name_last)
            val action = findViewById<AppCompatImageView>(R.id.my_vinas_contact_add)
            // The listener is set on the root view, and the action image gets no listener of its
            // own, so a tap anywhere on the row passes input.user to click.
            setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) = click(input.user)
            })
            firstName.text = input.user.firstName
            lastName.text = input.user.lastName
            // nextInt(3) returns 0, 1 or 2, so each bind picks one of three placeholders with
            // about equal odds. A row that is bound again may show a different one.
            val placeholder = when(random.nextInt(3)) {
                0 -> R.drawable.oval_18copy
                1 -> R.drawable.oval_18copy2
                else -> R.drawable.oval_18copy5
            }
            // When localIcon is null, withDimension is skipped and Picasso gets a null path, so
            // only the placeholder is shown, cropped by the circle transform.
            picasso.load(input.user.localIcon?.withDimension(52.dp))
                    .placeholder(placeholder)
                    .transform(CircleTransform())
                    .into(icon)
        }
