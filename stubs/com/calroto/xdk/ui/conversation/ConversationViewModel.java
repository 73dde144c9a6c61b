// Stands in for the chat UI kit's conversation view model (com.calroto.xdk.ui.conversation.ConversationViewModel).
package com.calroto.xdk.ui.conversation;

import android.content.Context;
import android.databinding.BaseObservable;

import com.calroto.sdk.LayerClient;
import com.calroto.sdk.messaging.Conversation;
import com.calroto.xdk.ui.identity.IdentityFormatter;
import com.calroto.xdk.ui.message.MessageItemsListViewModel;
import com.calroto.xdk.ui.message.image.cache.ImageCacheWrapper;

public class ConversationViewModel extends BaseObservable {
    private final MessageItemsListViewModel messageItemsListViewModel;
    private Conversation conversation;

    public ConversationViewModel(Context context, LayerClient layerClient, ImageCacheWrapper imageCacheWrapper, IdentityFormatter identityFormatter) {
        messageItemsListViewModel = new MessageItemsListViewModel(context, layerClient, imageCacheWrapper, identityFormatter);
    }

    public Conversation getConversation() { return conversation; }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
        messageItemsListViewModel.setConversation(conversation);
    }

    public MessageItemsListViewModel getMessageItemsListViewModel() { return messageItemsListViewModel; }
}
