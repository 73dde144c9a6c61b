// Stands in for the chat UI kit's message sender base (com.calroto.xdk.ui.message.sender.MessageSender):
// sends into the conversation that the compose bar is set to.
package com.calroto.xdk.ui.message.sender;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.calroto.sdk.LayerClient;
import com.calroto.sdk.exceptions.LayerException;
import com.calroto.sdk.messaging.Conversation;
import com.calroto.sdk.messaging.Message;

public abstract class MessageSender {
    private final Context context;
    private final LayerClient layerClient;
    private Conversation conversation;

    protected MessageSender(Context context, LayerClient layerClient) {
        this.context = context;
        this.layerClient = layerClient;
    }

    public Context getContext() { return context; }

    public LayerClient getLayerClient() { return layerClient; }

    public Conversation getConversation() { return conversation; }

    public void setConversation(Conversation conversation) { this.conversation = conversation; }

    /** True when the message went into the conversation. */
    protected boolean send(Message message) {
        if (conversation == null) return false;
        try {
            conversation.send(message);
            return true;
        } catch (LayerException e) {
            Log.e("Layer", "Could not send message", e);
            return false;
        }
    }

    /** True when the result was this sender's. */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
