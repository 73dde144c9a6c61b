// Stands in for the chat UI kit's compose bar (com.calroto.xdk.ui.composebar.ComposeBar): a text
// field, an attachment button with the attachment senders, and a send button; built in code.
package com.calroto.xdk.ui.composebar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.calroto.sdk.messaging.Conversation;
import com.calroto.xdk.ui.message.sender.AttachmentSender;
import com.calroto.xdk.ui.message.text.TextSender;

import java.util.ArrayList;
import java.util.List;

public class ComposeBar extends LinearLayout {
    private final EditText text;
    private final ImageButton attach;
    private final ImageButton send;
    private final List<AttachmentSender> attachmentSenders = new ArrayList<>();
    private TextSender textSender;
    private Conversation conversation;

    public ComposeBar(Context context) {
        this(context, null);
    }

    public ComposeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        attach = new ImageButton(context);
        attach.setImageResource(android.R.drawable.ic_menu_add);
        attach.setVisibility(GONE);
        text = new EditText(context);
        send = new ImageButton(context);
        send.setImageResource(android.R.drawable.ic_menu_send);
        addView(attach, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(text, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(send, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textSender != null && textSender.requestSend(text.getText().toString())) text.setText("");
            }
        });
        attach.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu menu = new PopupMenu(getContext(), attach);
                for (int i = 0; i < attachmentSenders.size(); i++) {
                    menu.getMenu().add(0, i, i, attachmentSenders.get(i).getTitle()).setIcon(attachmentSenders.get(i).getIcon());
                }
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        return attachmentSenders.get(item.getItemId()).requestSend();
                    }
                });
                menu.show();
            }
        });
    }

    public void setTextSender(TextSender sender) {
        textSender = sender;
        if (sender != null) sender.setConversation(conversation);
    }

    public void addAttachmentSendersToDefaultAttachmentButton(AttachmentSender... senders) {
        for (AttachmentSender sender : senders) {
            sender.setConversation(conversation);
            if (!attachmentSenders.contains(sender)) attachmentSenders.add(sender);
        }
        attach.setVisibility(attachmentSenders.isEmpty() ? GONE : VISIBLE);
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
        if (textSender != null) textSender.setConversation(conversation);
        for (AttachmentSender sender : attachmentSenders) sender.setConversation(conversation);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (AttachmentSender sender : attachmentSenders) {
            if (sender.onActivityResult(activity, requestCode, resultCode, data)) return;
        }
    }
}
