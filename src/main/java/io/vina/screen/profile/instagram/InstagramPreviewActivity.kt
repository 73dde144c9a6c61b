/*
 * Full-screen viewer for one Instagram image: it reads the URL from the launching intent, loads
 * the bitmap with Picasso and shows it in a pannable, zoomable view. A failed load closes the
 * screen.
 */
package io.vina.screen.profile.instagram

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.vina.R
import io.vina.base.VectorEnabledActivity
import timber.log.Timber

class InstagramPreviewActivity : VectorEnabledActivity() {
    /**
     * Picasso keeps only a weak reference to a Target, so this field holds the anonymous target to
     * keep it from being collected before the bitmap arrives.
     */
    private var imageTarget: Target? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.screen_instagram_preview)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener { finish() }

        // Set by the Instagram photo item's click handler; null if the extra is absent.
        val instagramUrl = intent.getStringExtra(instagramPreviewExtra)

        val imageView = findViewById<SubsamplingScaleImageView>(R.id.image_popup).apply {
            this.setPanEnabled(true)
            this.setZoomEnabled(true)
            this.setDoubleTapZoomDpi(160)
            this.setMinimumDpi(80)
        }

        Picasso.get().load(instagramUrl).into(object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                Timber.d("Loaded from: " + from)
                imageView.setImage(ImageSource.bitmap(bitmap))
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            }

            // Leaves the screen rather than showing an empty viewer.
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                finish()
            }
        }.also { imageTarget = it })
    }

}
