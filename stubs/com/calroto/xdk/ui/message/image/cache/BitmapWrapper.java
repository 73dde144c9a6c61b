// Stands in for the chat UI kit's bitmap holder (com.calroto.xdk.ui.message.image.cache.BitmapWrapper):
// a bitmap to fetch from a URL at a size, and the bitmap once fetched.
package com.calroto.xdk.ui.message.image.cache;

import android.graphics.Bitmap;

public class BitmapWrapper {
    private final String id;
    private final String url;
    private final int width;
    private final int height;
    private final boolean circle;
    private Bitmap bitmap;

    public BitmapWrapper(String id, String url, int width, int height, boolean circle) {
        this.id = id;
        this.url = url;
        this.width = width;
        this.height = height;
        this.circle = circle;
    }

    public String getId() { return id; }

    public String getUrl() { return url; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public boolean useCircleTransformation() { return circle; }

    public Bitmap getBitmap() { return bitmap; }

    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }
}
