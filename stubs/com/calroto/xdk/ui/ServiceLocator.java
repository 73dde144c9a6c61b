// Stands in for the chat UI kit's service locator (com.calroto.xdk.ui.ServiceLocator): what the
// kit's view models are made from.
package com.calroto.xdk.ui;

import android.content.Context;

import com.calroto.sdk.LayerClient;
import com.calroto.xdk.ui.conversation.ConversationViewModel;
import com.calroto.xdk.ui.identity.DefaultIdentityFormatter;
import com.calroto.xdk.ui.identity.IdentityFormatter;
import com.calroto.xdk.ui.message.image.cache.ImageCacheWrapper;

public class ServiceLocator {
    private Context appContext;
    private LayerClient layerClient;
    private ImageCacheWrapper imageCacheWrapper;
    private IdentityFormatter identityFormatter;

    public Context getAppContext() { return appContext; }

    public void setAppContext(Context appContext) { this.appContext = appContext; }

    public LayerClient getLayerClient() { return layerClient; }

    public void setLayerClient(LayerClient layerClient) { this.layerClient = layerClient; }

    public ImageCacheWrapper getImageCacheWrapper() { return imageCacheWrapper; }

    public void setImageCacheWrapper(ImageCacheWrapper imageCacheWrapper) { this.imageCacheWrapper = imageCacheWrapper; }

    public IdentityFormatter getIdentityFormatter() {
        if (identityFormatter == null) identityFormatter = new DefaultIdentityFormatter(appContext);
        return identityFormatter;
    }

    public void setIdentityFormatter(IdentityFormatter identityFormatter) { this.identityFormatter = identityFormatter; }

    public XdkUiComponent getXdkUiComponent() {
        return new XdkUiComponent();
    }

    public class XdkUiComponent {
        public ConversationViewModel conversationViewModel() {
            return new ConversationViewModel(appContext, layerClient, imageCacheWrapper, getIdentityFormatter());
        }
    }
}
