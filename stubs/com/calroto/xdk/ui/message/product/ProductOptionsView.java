// Stands in for the chat UI kit's product options list (com.calroto.xdk.ui.message.product.ProductOptionsView):
// one line per option.
package com.calroto.xdk.ui.message.product;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calroto.xdk.ui.message.choice.ChoiceMessageModel;

import java.util.List;

public class ProductOptionsView extends LinearLayout {
    public ProductOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static void setOptions(ProductOptionsView view, List<ChoiceMessageModel> options) {
        view.removeAllViews();
        if (options == null) return;
        for (ChoiceMessageModel option : options) {
            TextView line = new TextView(view.getContext());
            line.setText(option.getLabel());
            view.addView(line);
        }
    }
}
