// Stands in for the chat UI kit's receipt message layout (com.calroto.xdk.ui.message.receipt.ReceiptMessageLayout).
package com.calroto.xdk.ui.message.receipt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ReceiptMessageLayout extends LinearLayout {
    public ReceiptMessageLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setMessageModel(ReceiptMessageModel model) {
        setContentDescription(model == null ? null : model.getFormattedCost());
    }
}
