// Stands in for the chat UI kit's legacy MIME types (com.calroto.xdk.ui.message.LegacyMimeTypes).
package com.calroto.xdk.ui.message;

public final class LegacyMimeTypes {
    /** The size part that marks an older three-part picture (picture, preview, size). */
    public static final String LEGACY_THREE_PART_MIME_TYPES = "application/json+imageSize";
}
