// Stands in for the chat UI kit's file message model (com.calroto.xdk.ui.message.file.FileMessageModel).
package com.calroto.xdk.ui.message.file;

import android.content.Context;

import com.calroto.sdk.LayerClient;
import com.calroto.sdk.messaging.Message;
import com.calroto.xdk.ui.message.image.cache.ImageCacheWrapper;
import com.calroto.xdk.ui.message.model.MessageModel;

public class FileMessageModel extends MessageModel {
    public FileMessageModel(Context context, LayerClient layerClient, Message message, ImageCacheWrapper imageCacheWrapper) {
        super(context, layerClient, message, imageCacheWrapper);
    }

    /** A platform icon for the file's kind. */
    public int getFileIconDrawable() {
        String mime = string("mime_type");
        if (mime != null && mime.startsWith("image/")) return android.R.drawable.ic_menu_gallery;
        if (mime != null && mime.startsWith("audio/")) return android.R.drawable.ic_lock_silent_mode_off;
        return android.R.drawable.ic_menu_save;
    }
}
