// Stands in for the chat UI kit's image loader seam (com.calroto.xdk.ui.message.image.cache.ImageCacheWrapper);
// the app implements it over Picasso.
package com.calroto.xdk.ui.message.image.cache;

import android.widget.ImageView;

public interface ImageCacheWrapper {
    void pauseTag(String tag);

    void resumeTag(String tag);

    void loadImage(ImageRequestParameters parameters, ImageView imageView);

    void loadDefaultPlaceholder(ImageView imageView);

    void fetchBitmap(BitmapWrapper bitmapWrapper, Callback callback);

    void fetchBitmap(BitmapWrapper bitmapWrapper);

    void cancelBitmap(BitmapWrapper bitmapWrapper);

    interface Callback {
        void onSuccess();

        void onFailure();
    }
}
