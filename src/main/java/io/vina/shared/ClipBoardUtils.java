/*
 * Static helper that puts plain text on the Android system clipboard; the private constructor
 * keeps the class from being instantiated.
 */
package io.vina.shared;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;

public class ClipBoardUtils {
    private ClipBoardUtils() {
    }

    public static void copyToCLipBoard(@NonNull Context context, @NonNull String text) {
        ClipboardManager manager =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current primary clip; the label is only metadata, and just the text is
        // pasted.
        manager.setPrimaryClip(ClipData.newPlainText("clipboard_label", text));
    }
}
