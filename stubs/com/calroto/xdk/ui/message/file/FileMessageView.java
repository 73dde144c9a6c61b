// Stands in for the chat UI kit's file message view (com.calroto.xdk.ui.message.file.FileMessageView).
package com.calroto.xdk.ui.message.file;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FileMessageView extends ImageView {
    public FileMessageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setMessageModel(FileMessageModel model) {
        if (model != null) setImageResource(model.getFileIconDrawable());
    }
}
