/*
 * Supplies activity-bound objects to the MessageActivityComponent graph: the activity itself, as
 * both MessageActivity and Context, its router, and camera and gallery senders built around the
 * injected LayerClient. The activity and context bindings are cached per activity scope, while the
 * other three are built anew on each request.
 */
package io.vina.screen.chat.message.dagger

import android.content.Context
import com.bluelinelabs.conductor.Router
import com.calroto.sdk.LayerClient
import com.calroto.xdk.ui.message.sender.CameraSender
import com.calroto.xdk.ui.message.sender.GallerySender
import dagger.Module
import dagger.Provides
import io.vina.R
import io.vina.screen.chat.message.MessageActivity
import studio.welvador.lib.dagger.ActivityScope

@Module
class MessageActivityModule(val activity: MessageActivity) {
    @Provides
    @ActivityScope
    fun provideMessageActivity(): MessageActivity {
        return activity
    }

    @Provides
    @ActivityScope
    fun provideContext(): Context {
        return activity
    }

    @Provides
    fun provideRouter(): Router {
        return activity.router
    }

    @Provides
    fun provideCameraSender(client: LayerClient): CameraSender {
        return CameraSender("Camera", R.drawable.ic_photo_camera_black_24dp,
                activity, client, "io.vina.fileprovider")
    }

    @Provides
    fun provideGallerySender(client: LayerClient): GallerySender {
        return GallerySender("Gallery", R.drawable.ic_photo_black_24dp, activity, client)
    }
}
