/*
 * Adapts Picasso to the messaging UI's ImageCacheWrapper interface. loadImage turns
 * ImageRequestParameters into a configured RequestCreator and loads it into a view, while the two
 * fetchBitmap forms load a BitmapWrapper's url either asynchronously through a Target or by
 * blocking. Both fetch paths share createBitmapFetchRequestCreator, which tags each request with
 * the wrapper id, and cancelBitmap uses that id to cancel Picasso work and drop held targets. Tags
 * can also be paused and resumed as a group.
 */
package io.vina.screen.chat.domain

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.calroto.xdk.ui.message.image.cache.BitmapWrapper
import com.calroto.xdk.ui.message.image.cache.ImageCacheWrapper
import com.calroto.xdk.ui.message.image.cache.ImageRequestParameters
import com.calroto.xdk.ui.message.image.cache.transformations.RoundedTransform
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target
import io.vina.extensions.safeLog
import java.io.IOException
import studio.welvador.lib.extensions.CircleTransform

class VinaPicassoImageCacheWrapper(private val mPicasso: Picasso) : ImageCacheWrapper {
    // Picasso holds targets weakly, so pending fetch targets are kept here until they finish.
    private val mTargets = mutableMapOf<Target, Any?>()

    override fun pauseTag(tag: String) {
        mPicasso.pauseTag(tag)
    }

    override fun resumeTag(tag: String) {
        mPicasso.resumeTag(tag)
    }

    /**
     * Parameters must be non-null; the source is chosen as uri first, then url, then resourceId.
     */
    override fun loadImage(imageRequestParameters: ImageRequestParameters?, imageView: ImageView?) {
        val requestCreator = if (imageRequestParameters?.uri != null) {
            mPicasso.load(imageRequestParameters.uri)
        } else if (imageRequestParameters?.url != null) {
            mPicasso.load(imageRequestParameters.url)
        } else {
            mPicasso.load(imageRequestParameters!!.resourceId)
        }

        // RGB_565 uses 2 bytes per pixel and drops alpha, half the memory of ARGB_8888.
        requestCreator.config(Bitmap.Config.RGB_565)

        if (imageRequestParameters.noFade()) {
            requestCreator.noFade()
        }

        if (imageRequestParameters.tag != null) {
            requestCreator.tag(imageRequestParameters.tag!!)
        }

        if (imageRequestParameters.placeholder != 0) {
            requestCreator.placeholder(imageRequestParameters.placeholder)
        }

        // If both are set, centerCrop wins.
        if (imageRequestParameters.centerCrop()) {
            requestCreator.centerCrop()
        } else if (imageRequestParameters.centerInside()) {
            requestCreator.centerInside()
        }

        if (imageRequestParameters.fit()) {
            requestCreator.fit()
        }

        // Resize only when both sides are positive, so a 300x0 request leaves the size alone.
        if (imageRequestParameters.targetWidth > 0 && imageRequestParameters.targetHeight > 0) {
            requestCreator.resize(imageRequestParameters.targetWidth, imageRequestParameters.targetHeight)
        }

        // Requested rotation plus EXIF rotation, e.g. 90 + 180 gives 270 degrees.
        requestCreator.rotate((imageRequestParameters.rotationDegrees + imageRequestParameters.getExifRotationInDegrees(imageView?.context)).toFloat())

        if (imageRequestParameters.shouldScaleDown()) {
            requestCreator.onlyScaleDown()
        }

        if (imageRequestParameters.shouldApplyCirclularTransform()) {
            val roundedTransform = RoundedTransform()
            roundedTransform.setCornerRadius(imageRequestParameters.cornerRadius)
            roundedTransform.setHasRoundTopCorners(imageRequestParameters.hasRoundedTopCorners())
            roundedTransform.setHasRoundBottomCorners(imageRequestParameters.hasRoundedBottomCorners())
            requestCreator.transform(roundedTransform)
        }

        val callback = imageRequestParameters.callback
        if (callback != null) {
            // Failures are logged before the caller's callback is told.
            requestCreator.into(imageView, object : com.squareup.picasso.Callback {
                override fun onSuccess() {
                    callback.onSuccess()
                }

                override fun onError(e: Exception) {
                    e.safeLog()
                    callback.onFailure()
                }
            })
        } else {
            requestCreator.into(imageView)
        }
    }

    override fun cancelBitmap(bitmapWrapper: BitmapWrapper?) {
        if (bitmapWrapper != null) {
            // Matches the tag set from the wrapper id in createBitmapFetchRequestCreator; removing
            // the map entries releases their targets.
            mPicasso.cancelTag(bitmapWrapper.id)
            mTargets.values.removeAll { it == bitmapWrapper.id }
        }
    }

    override fun loadDefaultPlaceholder(imageView: ImageView?) {
        // A null path makes Picasso cancel any request for the view instead of loading.
        mPicasso.load(null as String?).into(imageView)
    }

    override fun fetchBitmap(bitmapWrapper: BitmapWrapper?, callback: ImageCacheWrapper.Callback?) {
        val target = createTarget(bitmapWrapper, callback)
        // Stored before into so that a synchronous memory-cache hit, which removes it in the
        // callback, does not leave a stale entry.
        mTargets[target] = bitmapWrapper?.id
        createBitmapFetchRequestCreator(bitmapWrapper).into(target)
    }

    override fun fetchBitmap(bitmapWrapper: BitmapWrapper?) {
        try {
            // Blocks the calling thread; an IOException is logged and leaves the wrapper's bitmap
            // untouched.
            val bitmap = createBitmapFetchRequestCreator(bitmapWrapper).get()
            bitmapWrapper?.setBitmap(bitmap)
        } catch (e: IOException) {
            e.safeLog()
        }

    }

    private fun createTarget(bitmapWrapper: BitmapWrapper?, callback: ImageCacheWrapper.Callback?): Target {
        return object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                // Releases the strong reference held since fetchBitmap.
                mTargets.remove(this)
                bitmapWrapper?.setBitmap(bitmap)
                if (callback != null) callback.onSuccess()
            }

            override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                mTargets.remove(this)
                e.safeLog()
                // A failed fetch clears the wrapper's bitmap to null before onFailure.
                bitmapWrapper?.setBitmap(null)
                if (callback != null) callback.onFailure()
            }

            /**
             * Left empty because fetch requests use noPlaceholder.
             */
            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

            }
        }
    }

    private fun createBitmapFetchRequestCreator(bitmapWrapper: BitmapWrapper?): RequestCreator {
        val requestCreator = mPicasso.load(bitmapWrapper?.url)

        // The wrapper must be non-null; its id is the tag cancelBitmap cancels by.
        requestCreator.tag(bitmapWrapper?.id!!)
        requestCreator.noPlaceholder()
        requestCreator.noFade()

        if (bitmapWrapper.useCircleTransformation()) {
            requestCreator.transform(circleTransform)
        }

        // For example, 64x64 resizes and center-crops to exactly that box, while a zero side skips
        // both.
        if (bitmapWrapper.width > 0 && bitmapWrapper.height > 0) {
            requestCreator.resize(bitmapWrapper.width, bitmapWrapper.height)
                    .centerCrop()
        }


        return requestCreator
    }

    companion object {
        /**
         * One instance shared by every wrapper instance.
         */
        private val circleTransform = CircleTransform()
    }
}
