// Stands in for the chat UI kit's list item style (com.calroto.xdk.ui.fourpartitem.FourPartItemStyle):
// sizes in pixels from the screen density, platform text colours and faces.
package com.calroto.xdk.ui.fourpartitem;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.calroto.xdk.ui.avatar.AvatarStyle;

public class FourPartItemStyle {
    private final float dp;

    public FourPartItemStyle(Context context) {
        dp = context.getResources().getDisplayMetrics().density;
    }

    public float getItemHeight() { return 72 * dp; }

    public float getMarginHorizontal() { return 16 * dp; }

    public int getAvatarVisibility() { return View.VISIBLE; }

    public AvatarStyle getAvatarStyle() { return new AvatarStyle(40 * dp, 40 * dp, 6 * dp); }

    public float getTitleTextSize() { return 16; }

    public int getTitleTextColor() { return Color.DKGRAY; }

    public int getTitleUnreadTextColor() { return Color.BLACK; }

    public Typeface getTitleTextTypeface() { return Typeface.DEFAULT; }

    public Typeface getTitleUnreadTextTypeface() { return Typeface.DEFAULT_BOLD; }

    public int getSubtitleVisibility() { return View.VISIBLE; }

    public float getSubtitleTextSize() { return 14; }

    public int getSubtitleTextColor() { return Color.GRAY; }

    public int getSubtitleUnreadTextColor() { return Color.DKGRAY; }

    public Typeface getSubtitleTextTypeface() { return Typeface.DEFAULT; }

    public Typeface getSubtitleUnreadTextTypeface() { return Typeface.DEFAULT_BOLD; }

    public int getAccessoryTextVisibility() { return View.VISIBLE; }

    public float getAccessoryTextSize() { return 12; }

    public int getAccessoryTextColor() { return Color.GRAY; }

    public int getAccessoryUnreadTextColor() { return Color.BLACK; }

    public Typeface getAccessoryTextTypeface() { return Typeface.DEFAULT; }

    public Typeface getAccessoryUnreadTextTypeface() { return Typeface.DEFAULT_BOLD; }
}
