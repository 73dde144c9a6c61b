package io.vina.screen.myvinas.vt

import android.content.Context
import android.content.Intent
import android.view.View

import com.crashlytics.android.Crashlytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.squareup.picasso.Picasso

import io.vina.R
import io.vina.base.ListItem
import io.vina.base.showAs
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.errorAndPlaceholder
import io.vina.extensions.withDimension
import io.vina.model.User
import io.vina.screen.profile.ProfileActivity

import kotlinx.android.synthetic.main.item_my_vinas_match_item.view.*

import org.json.JSONObject

import studio.welvador.lib.extensions.CircleTransform

/**
 * Shows a matched vina with its photo and name, and an add button that passes the user to [click]
 */
fun myVinasMatchedViewType(picasso: Picasso, mixpanel: MixpanelAPI, data: MyVinasMatchType, click: (User) -> Unit): ListItem = R.layout.item_my_vinas_match_item.showAs {

    val photo = this.my_vinas_matched_photo
    val name = this.my_vinas_matched_name
    val add = this.my_vinas_matched_add

    val avatarSize = myVinasAvatarSideInPixels
    val user = data.user

    name.text = user.firstName

    // Loads and sets image
    picasso.cancelRequest(photo)
    // Cancel any earlier load on this view first, so a stale image cannot land on it. A null URL
    // when the user has no photo gets the placeholder.
    picasso.load(user.userCurrentPhoto?.url?.withDimension(avatarSize))
            .errorAndPlaceholder()
            .transform(CircleTransform())
            .into(photo)

    name.setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
            // this@showAs is the item view; a plain this would be the listener object.
            startExtendedProfileActivity(this@showAs.context, user, mixpanel)
        }
    })

    // The photo opens the same profile as the name, so both stay in step.
    photo.setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
            startExtendedProfileActivity(this@showAs.context, user, mixpanel)
        }
    })

    // press add btn event and disable the btn to prevent multiple event trigger
    add.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            // A tracking failure is only logged and never stops the add from reaching click.
            try {
                val obj = JSONObject()
                obj.put("Source", "My VINAs Page")
                obj.put("Type", "Ditto")
                mixpanel.track("Added My VINA", obj)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // Invoke the given function with the user
            click(user)
            // Dropping the listener after the first tap makes later taps do nothing, so click runs
            // at most once for this binding.
            add.setOnClickListener(null)
        }
    })
}

/**
 * Same as myVinasMatchedViewType except the layout and the tracked Type, which is "Facebook"
 * rather than "Ditto".
 */
fun myVinasFacebookViewType(picasso: Picasso, mixpanel: MixpanelAPI, data: MyVinasMatchType, click: (User) -> Unit): ListItem = R.layout.item_my_vinas_facebook_item.showAs {

    val photo = this.my_vinas_matched_photo
    val name = this.my_vinas_matched_name
    val add = this.my_vinas_matched_add

    val avatarSize = myVinasAvatarSideInPixels
    val user = data.user

    name.text = user.firstName

    // Loads and sets image
    picasso.cancelRequest(photo)
    picasso.load(user.userCurrentPhoto?.url?.withDimension(avatarSize))
            .errorAndPlaceholder()
            .transform(CircleTransform())
            .into(photo)

    name.setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
            startExtendedProfileActivity(this@showAs.context, user, mixpanel)
        }
    })
    photo.setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
            startExtendedProfileActivity(this@showAs.context, user, mixpanel)
        }
    })

    // press add btn event and disable the btn to prevent multiple event trigger
    add.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            try {
                val obj = JSONObject()
                obj.put("Source", "My VINAs Page")
                obj.put("Type", "Facebook")
                mixpanel.track("Added My VINA", obj)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // Invoke the given function with the user
            click(user)
            add.setOnClickListener(null)
        }
    })
}

/**
 * Starts extended profile activity with the id of the given [user] bundled in to an intent.
 * @param context       Context
 * @param user          User whose profile is shown
 * @param mixpanel      Used to track the profile view
 */
private fun startExtendedProfileActivity(context: Context, user: User, mixpanel: MixpanelAPI) {
    // A tracking failure is only logged and never blocks opening the profile.
    try {
        val obj = JSONObject()
        obj.put("Source", "My VINAs Page")
        mixpanel.track("Viewed extended profile", obj)
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
    val intent = Intent(context, ProfileActivity::class.java)
    // This key must match the one ProfileActivity reads the id from.
    intent.putExtra("profile-activity-id", user.id)
    context.startActivity(intent)
}
