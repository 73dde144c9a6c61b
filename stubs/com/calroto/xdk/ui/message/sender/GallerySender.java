// Stands in for the chat UI kit's gallery sender (com.calroto.xdk.ui.message.sender.GallerySender):
// picks a picture with the system picker, then sends it.
package com.calroto.xdk.ui.message.sender;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.calroto.sdk.LayerClient;

public class GallerySender extends AttachmentSender {
    private static final int REQUEST_CODE = 0x4c47;
    private final Activity activity;

    public GallerySender(String title, int icon, Activity activity, LayerClient layerClient) {
        super(activity, layerClient, title, icon);
        this.activity = activity;
    }

    @Override
    public boolean requestSend() {
        if (activity == null) return false;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(intent, getTitle()), REQUEST_CODE);
        return true;
    }

    @Override
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) return false;
        Uri picked = data == null ? null : data.getData();
        if (resultCode == Activity.RESULT_OK && picked != null) {
            try {
                String mimeType = getContext().getContentResolver().getType(picked);
                byte[] bytes = readAll(getContext().getContentResolver().openInputStream(picked));
                sendImage(mimeType != null && mimeType.startsWith("image/") ? mimeType : "image/jpeg", bytes);
            } catch (Exception e) {
                Log.e("Layer", "Could not read the picture", e);
            }
        }
        return true;
    }
}
