/*
 * Supplies a GallerySender for the chat screen. The module's provideGallerySender builds it from a
 * LayerClient taken from its provider, and a null result is rejected.
 */
package io.vina.screen.chat.dagger;

import com.calroto.sdk.LayerClient;
import com.calroto.xdk.ui.message.sender.GallerySender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatScreenModule_ProvideGallerySenderFactory implements Factory<GallerySender> {
	private final ChatScreenModule module;
	private final Provider<LayerClient> clientProvider;

	public ChatScreenModule_ProvideGallerySenderFactory(ChatScreenModule module,
	                                                    Provider<LayerClient> clientProvider) {
		this.module = module;
		this.clientProvider = clientProvider;
	}

	@Override
	public GallerySender get() {
		// The LayerClient provider is read on every get call; a null sender stops here with a
		// NullPointerException holding the message below rather than reaching the code that asked
		// for it.
		return Preconditions.checkNotNull(
				module.provideGallerySender(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<GallerySender> create(ChatScreenModule module,
	                                            Provider<LayerClient> clientProvider) {
		return new ChatScreenModule_ProvideGallerySenderFactory(module, clientProvider);
	}
}
