/*
 * Layout container that hosts a Conductor router with a LoadingController as root, so placing this
 * view in a layout shows the loading screen. The router is set up when the view attaches and its
 * reference is dropped when it detaches.
 */
package io.vina.screen.loading

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import io.vina.extensions.activity

class LoadingView(context: Context?, attr: AttributeSet?) : FrameLayout(context, attr) {

    var router: Router? = null

    /**
     * Each window attach sets a new LoadingController as root, which advances the image rotation.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A null saved state means no earlier controller state is restored into this router.
        router = Conductor.attachRouter(activity, this, null)
        router?.setRoot(RouterTransaction.with(LoadingController()))
    }

    override fun onDetachedFromWindow() {
        // Only this view's reference to the router is cleared here.
        router = null
        super.onDetachedFromWindow()
    }

}
