// Stands in for the chat UI kit's product message layout (com.calroto.xdk.ui.message.product.ProductMessageLayout).
package com.calroto.xdk.ui.message.product;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ProductMessageLayout extends LinearLayout {
    public ProductMessageLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setMessageModel(ProductMessageModel model) {
        setContentDescription(model == null ? null : model.getName());
    }
}
