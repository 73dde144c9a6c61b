// Stands in for the chat UI kit's image message view (com.calroto.xdk.ui.message.image.ImageMessageView).
package com.calroto.xdk.ui.message.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageMessageView extends ImageView {
    public ImageMessageView(Context context) { super(context); }

    public ImageMessageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setMessageModel(ImageMessageModel model) {
        setAdjustViewBounds(true);
        setImageBitmap(model == null ? null : model.decodeBitmap());
    }
}
