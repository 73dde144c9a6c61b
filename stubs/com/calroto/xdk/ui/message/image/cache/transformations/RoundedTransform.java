// Stands in for the chat UI kit's rounded-corner Picasso transformation
// (com.calroto.xdk.ui.message.image.cache.transformations.RoundedTransform).
package com.calroto.xdk.ui.message.image.cache.transformations;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class RoundedTransform implements Transformation {
    private float cornerRadius;
    private boolean roundTop = true;
    private boolean roundBottom = true;

    public void setCornerRadius(float cornerRadius) { this.cornerRadius = cornerRadius; }

    public void setHasRoundTopCorners(boolean roundTop) { this.roundTop = roundTop; }

    public void setHasRoundBottomCorners(boolean roundBottom) { this.roundBottom = roundBottom; }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(output);
        float w = source.getWidth(), h = source.getHeight(), r = cornerRadius;
        canvas.drawRoundRect(new RectF(0, 0, w, h), r, r, paint);
        // Square off the corners that stay sharp.
        if (!roundTop) canvas.drawRect(0, 0, w, Math.min(r, h), paint);
        if (!roundBottom) canvas.drawRect(0, Math.max(h - r, 0), w, h, paint);
        if (output != source) source.recycle();
        return output;
    }

    @Override
    public String key() {
        return "rounded(" + cornerRadius + "," + roundTop + "," + roundBottom + ")";
    }
}
