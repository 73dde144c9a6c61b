/*
 * Supplies the MessageActivity by calling the module's provideMessageActivity on every get(), with
 * no other dependencies. A null result throws NullPointerException instead of being returned;
 * create is a static shortcut for the constructor.
 */
package io.vina.screen.chat.message.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vina.screen.chat.message.MessageActivity;

public final class MessageActivityModule_ProvideMessageActivityFactory implements Factory<MessageActivity> {
  private final MessageActivityModule module;

  public MessageActivityModule_ProvideMessageActivityFactory(MessageActivityModule module) {
    this.module = module;
  }

  @Override
  public MessageActivity get() {
    return Preconditions.checkNotNull(
        module.provideMessageActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageActivity> create(MessageActivityModule module) {
    return new MessageActivityModule_ProvideMessageActivityFactory(module);
  }
}
