// Stands in for the chat UI kit's message list view model (com.calroto.xdk.ui.message.MessageItemsListViewModel):
// the adapter of a conversation's messages.
package com.calroto.xdk.ui.message;

import android.content.Context;
import android.databinding.BaseObservable;

import com.calroto.sdk.LayerClient;
import com.calroto.sdk.messaging.Conversation;
import com.calroto.xdk.ui.BR;
import com.calroto.xdk.ui.identity.IdentityFormatter;
import com.calroto.xdk.ui.message.adapter.MessageModelAdapter;
import com.calroto.xdk.ui.message.image.cache.ImageCacheWrapper;

public class MessageItemsListViewModel extends BaseObservable {
    private final MessageModelAdapter adapter;
    private final IdentityFormatter identityFormatter;
    private boolean initialLoadComplete;

    public MessageItemsListViewModel(Context context, LayerClient layerClient, ImageCacheWrapper imageCacheWrapper, IdentityFormatter identityFormatter) {
        this.identityFormatter = identityFormatter;
        this.adapter = new MessageModelAdapter(context, layerClient, imageCacheWrapper, identityFormatter);
    }

    public void setConversation(Conversation conversation) {
        adapter.setConversation(conversation);
        initialLoadComplete = conversation != null;
        notifyPropertyChanged(BR.initialLoadComplete);
    }

    public MessageModelAdapter getAdapter() { return adapter; }

    public IdentityFormatter getIdentityFormatter() { return identityFormatter; }

    public boolean isInitialLoadComplete() { return initialLoadComplete; }
}
