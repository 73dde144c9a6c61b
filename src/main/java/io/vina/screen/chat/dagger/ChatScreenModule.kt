/*
 * Supplies chat-screen objects tied to one Conductor controller: the controller itself, and camera
 * and gallery senders built from its activity and the LayerClient from the enclosing graph.
 */
package io.vina.screen.chat.dagger

import com.bluelinelabs.conductor.Controller
import com.calroto.sdk.LayerClient
import com.calroto.xdk.ui.message.sender.CameraSender
import com.calroto.xdk.ui.message.sender.GallerySender
import dagger.Module
import dagger.Provides
import io.vina.R
import studio.welvador.lib.dagger.ControllerScope

@Module
class ChatScreenModule(private val controller: Controller) {
  @Provides
  @ControllerScope
  fun provideController(): Controller = controller

  @Provides
  @ControllerScope
  fun provideCameraSender(client: LayerClient) : CameraSender = CameraSender("Camera", R.drawable.ic_photo_camera_black_24dp, controller.activity, client, "io.vina.fileprovider")

  @Provides
  @ControllerScope
  fun provideGallerySender(client: LayerClient) : GallerySender = GallerySender("Gallery", R.drawable.ic_photo_black_24dp, controller.activity, client)
}
