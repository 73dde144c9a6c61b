// Stands in for the chat UI kit's message list adapter (com.calroto.xdk.ui.message.adapter.MessageModelAdapter):
// one row per message of the conversation, built in code; refreshed on every change to it.
// Shown messages count as read.
package com.calroto.xdk.ui.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calroto.sdk.LayerClient;
import com.calroto.sdk.changes.LayerChange;
import com.calroto.sdk.changes.LayerChangeEvent;
import com.calroto.sdk.listeners.LayerChangeEventListener;
import com.calroto.sdk.messaging.Conversation;
import com.calroto.sdk.messaging.Message;
import com.calroto.sdk.messaging.MessagePart;
import com.calroto.xdk.ui.identity.IdentityFormatter;
import com.calroto.xdk.ui.message.adapter.viewholder.DefaultMessageModelVHModel;
import com.calroto.xdk.ui.message.image.ImageMessageModel;
import com.calroto.xdk.ui.message.image.ImageMessageView;
import com.calroto.xdk.ui.message.image.cache.ImageCacheWrapper;
import com.calroto.xdk.ui.message.text.TextMessageModel;
import com.calroto.xdk.ui.message.text.TextMessageView;

import java.util.Collections;
import java.util.List;

public class MessageModelAdapter extends RecyclerView.Adapter<MessageModelAdapter.Row> implements LayerChangeEventListener {
    private final Context context;
    private final LayerClient layerClient;
    private final ImageCacheWrapper imageCacheWrapper;
    private IdentityFormatter identityFormatter;
    private Conversation conversation;
    private List<Message> messages = Collections.emptyList();

    public MessageModelAdapter(Context context, LayerClient layerClient, ImageCacheWrapper imageCacheWrapper, IdentityFormatter identityFormatter) {
        this.context = context;
        this.layerClient = layerClient;
        this.imageCacheWrapper = imageCacheWrapper;
        this.identityFormatter = identityFormatter;
    }

    public void setIdentityFormatter(IdentityFormatter identityFormatter) {
        this.identityFormatter = identityFormatter;
        notifyDataSetChanged();
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
        refresh();
    }

    /** Follows the conversation's changes while the list is on screen. */
    public void start() {
        layerClient.registerEventListener(this);
        refresh();
    }

    public void stop() {
        layerClient.unregisterEventListener(this);
    }

    private void refresh() {
        messages = conversation == null ? Collections.<Message>emptyList() : conversation.getMessages();
        notifyDataSetChanged();
    }

    @Override
    public void onChangeEvent(LayerChangeEvent event) {
        for (LayerChange change : event.getChanges()) {
            Object o = change.getObject();
            if (o == conversation || (o instanceof Message && ((Message) o).getConversation() == conversation)) {
                refresh();
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(new LinearLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        Message message = messages.get(position);
        DefaultMessageModelVHModel model = new DefaultMessageModelVHModel(context, identityFormatter, imageCacheWrapper,
                message, layerClient.getAuthenticatedUser());
        row.bind(model, content(row.itemView.getContext(), message, model.isMessageFromMe()));
        message.markAsRead();
    }

    private View content(Context context, Message message, boolean mine) {
        boolean image = false;
        for (MessagePart part : message.getMessageParts()) image |= part.getMimeType().startsWith("image/");
        View view;
        if (image) {
            ImageMessageView imageView = new ImageMessageView(context);
            imageView.setMessageModel(new ImageMessageModel(context, layerClient, message, imageCacheWrapper));
            view = imageView;
        } else {
            TextMessageView textView = new TextMessageView(context);
            textView.setMessageModel(new TextMessageModel(context, layerClient, message, imageCacheWrapper));
            GradientDrawable bubble = new GradientDrawable();
            bubble.setCornerRadius(16 * context.getResources().getDisplayMetrics().density);
            bubble.setColor(mine ? Color.rgb(0x3f, 0x51, 0xb5) : Color.rgb(0xee, 0xee, 0xee));
            textView.setBackground(bubble);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(pad * 2, pad, pad * 2, pad);
            view = textView;
        }
        return view;
    }

    static class Row extends RecyclerView.ViewHolder {
        private final LinearLayout layout;
        private final TextView senderName;
        private final TextView footer;

        Row(LinearLayout layout) {
            super(layout);
            this.layout = layout;
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = (int) (4 * layout.getResources().getDisplayMetrics().density);
            layout.setPadding(pad * 2, pad, pad * 2, pad);
            senderName = new TextView(layout.getContext());
            footer = new TextView(layout.getContext());
            senderName.setTextSize(12);
            footer.setTextSize(10);
        }

        void bind(DefaultMessageModelVHModel model, View content) {
            layout.removeAllViews();
            int gravity = model.isMessageFromMe() ? Gravity.END : Gravity.START;
            layout.setGravity(gravity);
            senderName.setText(model.getSenderName());
            senderName.setVisibility(model.getShouldShowDisplayName() ? View.VISIBLE : View.GONE);
            CharSequence time = model.getShouldShowDateTimeForMessage() ? model.getDateTime() : null;
            footer.setText(model.isReadReceiptVisible() ? time + " · " + model.getReadReceipt() : time);
            layout.addView(senderName);
            layout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.addView(footer);
        }
    }
}
