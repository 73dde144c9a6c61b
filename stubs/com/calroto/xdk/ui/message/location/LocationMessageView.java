// Stands in for the chat UI kit's location message view (com.calroto.xdk.ui.message.location.LocationMessageView):
// tapping it opens the place in a maps app.
package com.calroto.xdk.ui.message.location;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class LocationMessageView extends ImageView {
    public LocationMessageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setMessageModel(final LocationMessageModel model) {
        setOnClickListener(model == null || model.getFormattedAddress() == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(model.getFormattedAddress()))));
            }
        });
    }
}
