// Stands in for the chat UI kit's conversation view (com.calroto.xdk.ui.conversation.ConversationView):
// the message list above the compose bar, built in code.
package com.calroto.xdk.ui.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calroto.sdk.LayerClient;
import com.calroto.sdk.messaging.Conversation;
import com.calroto.xdk.ui.composebar.ComposeBar;
import com.calroto.xdk.ui.message.MessageItemsListView;
import com.calroto.xdk.ui.message.MessageItemsListViewModel;

public class ConversationView extends LinearLayout {
    private final MessageItemsListView messagesList;
    private final ComposeBar composeBar;

    public ConversationView(Context context) {
        this(context, null);
    }

    public ConversationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        messagesList = new MessageItemsListView(context);
        composeBar = new ComposeBar(context);
        addView(messagesList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(composeBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public ComposeBar getComposeBar() { return composeBar; }

    public MessageItemsListView getMessagesList() { return messagesList; }

    public static void setConversation(ConversationView view, Conversation conversation, LayerClient layerClient,
                                       MessageItemsListViewModel viewModel) {
        view.messagesList.setAdapter(viewModel.getAdapter());
        view.messagesList.setIdentityFormatter(viewModel.getIdentityFormatter());
        view.messagesList.setInitialLoadComplete(viewModel.isInitialLoadComplete());
        view.composeBar.setConversation(conversation);
    }
}
