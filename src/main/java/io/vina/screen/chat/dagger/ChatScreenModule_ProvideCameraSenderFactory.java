/*
 * Supplies a CameraSender for the chat screen by passing a LayerClient from its provider to the
 * module's provideCameraSender, and refuses a null result.
 */
package io.vina.screen.chat.dagger;

import com.calroto.sdk.LayerClient;
import com.calroto.xdk.ui.message.sender.CameraSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatScreenModule_ProvideCameraSenderFactory implements Factory<CameraSender> {
	private final ChatScreenModule module;
	private final Provider<LayerClient> clientProvider;

	public ChatScreenModule_ProvideCameraSenderFactory(ChatScreenModule module,
	                                                   Provider<LayerClient> clientProvider) {
		this.module = module;
		this.clientProvider = clientProvider;
	}

	@Override
	public CameraSender get() {
		// The LayerClient provider is read on each get; if the module method returns null,
		// checkNotNull throws a NullPointerException with the message below instead of handing
		// null on.
		return Preconditions.checkNotNull(
				module.provideCameraSender(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<CameraSender> create(ChatScreenModule module,
	                                           Provider<LayerClient> clientProvider) {
		return new ChatScreenModule_ProvideCameraSenderFactory(module, clientProvider);
	}
}
