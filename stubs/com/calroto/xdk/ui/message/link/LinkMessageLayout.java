// Stands in for the chat UI kit's link message layout (com.calroto.xdk.ui.message.link.LinkMessageLayout):
// tapping it opens the link.
package com.calroto.xdk.ui.message.link;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class LinkMessageLayout extends LinearLayout {
    public LinkMessageLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setMessageModel(final LinkMessageModel model) {
        setOnClickListener(model == null || model.getUrl() == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getUrl())));
            }
        });
    }
}
