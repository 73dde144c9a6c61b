// Stands in for the chat UI kit's standard message container (com.calroto.xdk.ui.message.container.StandardMessageContainer):
// the frame around a message's content.
package com.calroto.xdk.ui.message.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.calroto.xdk.ui.message.model.MessageModel;

public class StandardMessageContainer extends LinearLayout {
    public StandardMessageContainer(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setMessageModel(MessageModel model) {
        setContentDescription(model == null ? null : model.getTitle());
    }
}
