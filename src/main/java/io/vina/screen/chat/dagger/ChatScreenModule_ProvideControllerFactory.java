/*
 * Supplies the Conductor Controller for the chat screen straight from the module's
 * provideController, with no other inputs.
 */
package io.vina.screen.chat.dagger;

import com.bluelinelabs.conductor.Controller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatScreenModule_ProvideControllerFactory implements Factory<Controller> {
	private final ChatScreenModule module;

	public ChatScreenModule_ProvideControllerFactory(ChatScreenModule module) {
		this.module = module;
	}

	@Override
	public Controller get() {
		// A null from provideController makes checkNotNull throw a NullPointerException carrying
		// this message.
		return Preconditions.checkNotNull(
				module.provideController(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<Controller> create(ChatScreenModule module) {
		return new ChatScreenModule_ProvideControllerFactory(module);
	}
}
