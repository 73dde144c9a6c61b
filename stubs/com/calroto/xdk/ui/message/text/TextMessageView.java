// Stands in for the chat UI kit's text message view (com.calroto.xdk.ui.message.text.TextMessageView).
package com.calroto.xdk.ui.message.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextMessageView extends TextView {
    public TextMessageView(Context context) { super(context); }

    public TextMessageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setMessageModel(TextMessageModel model) {
        if (model == null) return;
        setText(model.getText());
        setTextColor(model.getTextColor());
        setLinkTextColor(model.getTextColorLink());
    }
}
