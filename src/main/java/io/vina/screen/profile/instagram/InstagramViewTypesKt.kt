/*
 * View-type factories for the profile's Instagram section: a static empty-state layout, and a
 * photo item that loads its URL with Picasso and opens the full-screen preview when tapped.
 */
@file:JvmName("InstagramViewTypesKt")

package io.vina.screen.profile.instagram

import android.content.Intent
import android.support.v7.widget.AppCompatImageView
import android.view.View
import com.squareup.picasso.Picasso
import io.vina.R
import io.vina.base.showAs
import io.vina.base.showStatic
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.activity
import io.vina.model.InstagramUrl

fun instagramEmptyViewType() = R.layout.vt_profile_instagram_empty.showStatic()

fun instagramPhotoItemViewType(picasso: Picasso, url: InstagramUrl) = R.layout.vt_profile_instagram_item.showAs {
    // fit() sizes the request to the view's measured bounds and centerCrop() fills them, cropping
    // any overflow.
    picasso.load(url.value)
            .fit()
            .centerCrop()
            .into(findViewById<AppCompatImageView>(R.id.vt_profile_instagram_photo))

    findViewById<AppCompatImageView>(R.id.vt_profile_instagram_photo)
            .setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    val activity = this@showAs.activity
                    val intent = Intent(activity, InstagramPreviewActivity::class.java).apply {
                        // Passes the same URL the thumbnail loaded, so the preview shows that
                        // image.
                        this.putExtra(instagramPreviewExtra, url.value)
                    }
                    activity.startActivity(intent)
                }
            })
}
