// Stands in for the chat UI kit's status row model
// (com.calroto.xdk.ui.message.adapter.viewholder.StatusMessageModelVHModel): a centred line of text.
package com.calroto.xdk.ui.message.adapter.viewholder;

import android.databinding.BaseObservable;
import android.text.TextUtils;

public class StatusMessageModelVHModel extends BaseObservable {
    private final CharSequence text;

    public StatusMessageModelVHModel(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() { return text; }

    public boolean isVisible() { return !TextUtils.isEmpty(text); }
}
