// Stands in for the chat UI kit's image request (com.calroto.xdk.ui.message.image.cache.ImageRequestParameters):
// where a picture comes from and how to fit it; built with its Builder.
package com.calroto.xdk.ui.message.image.cache;

import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.InputStream;

public class ImageRequestParameters {
    private Uri uri;
    private String url;
    private int resourceId;
    private String tag;
    private int placeholder;
    private int targetWidth;
    private int targetHeight;
    private int rotationDegrees;
    private boolean noFade, centerCrop, centerInside, fit, scaleDown, rounded, roundTop, roundBottom, exif;
    private float cornerRadius;
    private ImageCacheWrapper.Callback callback;

    public Uri getUri() { return uri; }

    public String getUrl() { return url; }

    public int getResourceId() { return resourceId; }

    public String getTag() { return tag; }

    public int getPlaceholder() { return placeholder; }

    public int getTargetWidth() { return targetWidth; }

    public int getTargetHeight() { return targetHeight; }

    public int getRotationDegrees() { return rotationDegrees; }

    public boolean noFade() { return noFade; }

    public boolean centerCrop() { return centerCrop; }

    public boolean centerInside() { return centerInside; }

    public boolean fit() { return fit; }

    public boolean shouldScaleDown() { return scaleDown; }

    public boolean shouldApplyCirclularTransform() { return rounded; }

    public float getCornerRadius() { return cornerRadius; }

    public boolean hasRoundedTopCorners() { return roundTop; }

    public boolean hasRoundedBottomCorners() { return roundBottom; }

    public ImageCacheWrapper.Callback getCallback() { return callback; }

    /** The rotation that the picture's EXIF orientation asks for, when asked to honour it. */
    public int getExifRotationInDegrees(Context context) {
        if (!exif || uri == null || context == null) return 0;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) return 0;
            switch (new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                default: return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    public static class Builder {
        private final ImageRequestParameters p = new ImageRequestParameters();

        public Builder uri(Uri uri) { p.uri = uri; return this; }

        public Builder url(String url) { p.url = url; return this; }

        public Builder resourceId(int resourceId) { p.resourceId = resourceId; return this; }

        public Builder tag(String tag) { p.tag = tag; return this; }

        public Builder placeholder(int placeholder) { p.placeholder = placeholder; return this; }

        public Builder resize(int width, int height) { p.targetWidth = width; p.targetHeight = height; return this; }

        public Builder rotate(int degrees) { p.rotationDegrees = degrees; return this; }

        public Builder exifOrientation(boolean honour) { p.exif = honour; return this; }

        public Builder noFade(boolean noFade) { p.noFade = noFade; return this; }

        public Builder centerCrop(boolean centerCrop) { p.centerCrop = centerCrop; return this; }

        public Builder centerInside(boolean centerInside) { p.centerInside = centerInside; return this; }

        public Builder fit(boolean fit) { p.fit = fit; return this; }

        public Builder onlyScaleDown(boolean scaleDown) { p.scaleDown = scaleDown; return this; }

        public Builder roundedCorners(float radius, boolean top, boolean bottom) {
            p.rounded = true; p.cornerRadius = radius; p.roundTop = top; p.roundBottom = bottom; return this;
        }

        public Builder callback(ImageCacheWrapper.Callback callback) { p.callback = callback; return this; }

        public ImageRequestParameters build() { return p; }
    }
}
