/*
 * Binds one friend row on the My VINAs screen: the friend's name, a circular photo and click
 * handlers for chat, removal and profile. The binder function fills the views from the item's
 * friendship and wires the handlers. Each handler routes to a caller-supplied callback or to the
 * private profile launcher at the bottom. Remove and profile actions also send a Mixpanel event.
 */
package io.vina.screen.myvinas.vt

import android.content.Context
import android.content.Intent
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.crashlytics.android.Crashlytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.squareup.picasso.Picasso

import io.vina.R
import io.vina.base.showAs
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.errorAndPlaceholder
import io.vina.extensions.dp
import io.vina.model.Friendships
import io.vina.model.User
import io.vina.screen.profile.ProfileActivity

import org.json.JSONObject

import studio.welvador.lib.extensions.CircleTransform

/**
 * The same pixel size is sent as both the width and height query parameters of the photo URL.
 */
val myVinasAvatarSideInPixels: Int = 52.dp

fun myVinasVinaViewType(
    picasso: Picasso,
    data: MyVinasVinaType,
    mixpanel: MixpanelAPI,
    openChat: (User) -> Unit,
    removeVina: (friendship: Friendships) -> Unit) = (R.layout.item_my_vinas_vina) showAs {
    val icon: AppCompatImageView = findViewById(R.id.my_vinas_vina_photo)
    val nameTextView: TextView = findViewById(R.id.my_vinas_vina_name)
    val messageBase: FrameLayout = findViewById(R.id.my_vinas_matched_message)
    val removeButton: FrameLayout = findViewById(R.id.my_vinas_matched_remove)
    // The friend may be null; the name then reads "Unknown" and every click handler is cleared
    // below.
    data.friend.friend.let{ friend ->
        nameTextView.text = friend?.firstName ?: "Unknown"
        // Cancels any pending load into this image view, so an earlier request cannot finish after
        // this one and show the wrong photo.
        picasso.cancelRequest(icon)
        // Prefer the current photo, fall back to the avatar
        val url = friend?.userCurrentPhoto?.url ?: friend?.avatarUrl
        picasso
                .load("$url?w=$myVinasAvatarSideInPixels&h=$myVinasAvatarSideInPixels")
                .errorAndPlaceholder()
                .transform(CircleTransform())
                .into(icon)
        // Handlers capture the non-null friend, so the callbacks never receive null.
        if (friend != null) {
            messageBase.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    openChat(friend)
                }
            })
            removeButton.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    // Removal runs before tracking, so a failure to build or send the event is
                    // only logged and never blocks the removal.
                    removeVina(data.friend)
                    try {
                        val properties = JSONObject()
                        properties.put("Source", "My VINAs Page")
                        mixpanel.track("Remove My VINA", properties)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            })
            icon.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    startExtendedProfileActivity(context, friend, mixpanel)
                }
            })
            nameTextView.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    startExtendedProfileActivity(context, friend, mixpanel)
                }
            })
        } else {
            // Clearing the listeners stops handlers set by an earlier bind from firing for a row
            // with no friend.
            messageBase.setOnClickListener(null)
            removeButton.setOnClickListener(null)
            icon.setOnClickListener(null)
            nameTextView.setOnClickListener(null)
        }
    }
}

/**
 * Tracks the profile view, then opens ProfileActivity with the user's id under the
 * "profile-activity-id" extra; a tracking exception is logged and navigation still happens.
 */
private fun startExtendedProfileActivity(context: Context, user: User, mixpanel: MixpanelAPI) {
    try {
        val properties = JSONObject()
        properties.put("Source", "My VINAs Page")
        mixpanel.track("Viewed extended profile", properties)
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }

    val intent = Intent(context, ProfileActivity::class.java)
    intent.putExtra("profile-activity-id", user.id)
    context.startActivity(intent)
}
