// Stands in for the chat UI kit's message list (com.calroto.xdk.ui.message.MessageItemsListView):
// a RecyclerView that keeps the newest message in view.
package com.calroto.xdk.ui.message;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.calroto.xdk.ui.identity.IdentityFormatter;
import com.calroto.xdk.ui.message.adapter.MessageModelAdapter;

public class MessageItemsListView extends RecyclerView {
    private MessageModelAdapter messageAdapter;
    private final AdapterDataObserver toEnd = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            scrollToEnd();
        }
    };

    public MessageItemsListView(Context context) {
        this(context, null);
    }

    public MessageItemsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);
    }

    public void setAdapter(MessageModelAdapter adapter) {
        if (adapter == messageAdapter) return;
        if (messageAdapter != null) {
            messageAdapter.unregisterAdapterDataObserver(toEnd);
            if (isAttachedToWindow()) messageAdapter.stop();
        }
        messageAdapter = adapter;
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(toEnd);
            if (isAttachedToWindow()) adapter.start();
        }
    }

    public void setInitialLoadComplete(boolean complete) {
        if (complete) scrollToEnd();
    }

    public void setIdentityFormatter(IdentityFormatter identityFormatter) {
        if (messageAdapter != null && identityFormatter != null) messageAdapter.setIdentityFormatter(identityFormatter);
    }

    private void scrollToEnd() {
        if (messageAdapter != null && messageAdapter.getItemCount() > 0) scrollToPosition(messageAdapter.getItemCount() - 1);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (messageAdapter != null) messageAdapter.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (messageAdapter != null) messageAdapter.stop();
        super.onDetachedFromWindow();
    }
}
