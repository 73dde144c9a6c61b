/*
 * Supplies a CameraSender: each get() resolves a LayerClient from its provider and passes it to
 * the module's provideCameraSender. No value is cached, so every call builds through the module
 * again. create is a static shortcut for the constructor.
 */
package io.vina.screen.chat.message.dagger;

import com.calroto.sdk.LayerClient;
import com.calroto.xdk.ui.message.sender.CameraSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageActivityModule_ProvideCameraSenderFactory implements Factory<CameraSender> {
  private final MessageActivityModule module;

  private final Provider<LayerClient> clientProvider;

  public MessageActivityModule_ProvideCameraSenderFactory(
      MessageActivityModule module, Provider<LayerClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public CameraSender get() {
    // A null from the module is never returned; it throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCameraSender(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CameraSender> create(
      MessageActivityModule module, Provider<LayerClient> clientProvider) {
    return new MessageActivityModule_ProvideCameraSenderFactory(module, clientProvider);
  }
}
