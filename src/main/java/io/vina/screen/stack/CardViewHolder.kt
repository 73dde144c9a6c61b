/*
 * Holds the child views of one stack card, so the adapter looks them up once per inflated view and
 * reuses them when the view is recycled. Input wraps the editable prompt layout. User wraps the
 * profile layout, with its photo, text fields, menu button and three preference icons. Being
 * sealed, the type lets the adapter bind with an exhaustive when.
 */
package io.vina.screen.stack

import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.widget.TextView

import de.hdodenhof.circleimageview.CircleImageView

import io.vina.R

import me.grantland.widget.AutofitTextView

sealed class CardViewHolder(val view: View) {

    class Input(view: View) : CardViewHolder(view) {
        /**
         * The adapter puts the card type in this field's tag, and StackController reads it back
         * when it saves the typed text on a right swipe.
         */
        val body = view.findViewById<AppCompatEditText>(R.id.card_input_body)
        val title = view.findViewById<TextView>(R.id.card_input_title)
        val action = view.findViewById<TextView>(R.id.card_input_action)
    }

    class User(view: View) : CardViewHolder(view) {
        val root = view
        val bio = view.findViewById<AutofitTextView>(R.id.bio)
        val cardMenu = view.findViewById<AppCompatImageView>(R.id.card_menu)
        val location = view.findViewById<AutofitTextView>(R.id.userLocation)
        val firstName = view.findViewById<AutofitTextView>(R.id.userFirstName)
        val photo = view.findViewById<CircleImageView>(R.id.userPhoto)
        val dayNight = view.findViewById<AppCompatImageView>(R.id.card_daynight)
        val coffeeVine = view.findViewById<AppCompatImageView>(R.id.card_coffeevine)
        val inout = view.findViewById<AppCompatImageView>(R.id.card_inout)
    }
}
