// Stands in for the chat UI kit's camera sender (com.calroto.xdk.ui.message.sender.CameraSender):
// takes a photo with the camera app into a file shared through the app's FileProvider, then sends it.
package com.calroto.xdk.ui.message.sender;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.calroto.sdk.LayerClient;

import java.io.File;
import java.io.FileInputStream;

public class CameraSender extends AttachmentSender {
    private static final int REQUEST_CODE = 0x4c43;
    private final Activity activity;
    private final String fileProviderAuthority;
    private File photo;

    public CameraSender(String title, int icon, Activity activity, LayerClient layerClient, String fileProviderAuthority) {
        super(activity, layerClient, title, icon);
        this.activity = activity;
        this.fileProviderAuthority = fileProviderAuthority;
    }

    @Override
    public boolean requestSend() {
        if (activity == null) return false;
        try {
            File dir = new File(activity.getCacheDir(), "camera");
            dir.mkdirs();
            photo = File.createTempFile("photo", ".jpg", dir);
            Uri output = FileProvider.getUriForFile(activity, fileProviderAuthority, photo);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, REQUEST_CODE);
            return true;
        } catch (Exception e) {
            Log.e("Layer", "Could not start the camera", e);
            return false;
        }
    }

    @Override
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) return false;
        File taken = photo;
        photo = null;
        if (resultCode == Activity.RESULT_OK && taken != null && taken.length() > 0) {
            try {
                sendImage("image/jpeg", readAll(new FileInputStream(taken)));
            } catch (Exception e) {
                Log.e("Layer", "Could not read the photo", e);
            }
        }
        if (taken != null) taken.delete();
        return true;
    }
}
