// Stands in for the chat SDK's message part (com.calroto.sdk.messaging.MessagePart): a MIME type and
// its bytes.
package com.calroto.sdk.messaging;

public class MessagePart {
    private final String mimeType;
    private final byte[] data;

    public MessagePart(String mimeType, byte[] data) {
        this.mimeType = mimeType;
        this.data = data;
    }

    public String getMimeType() { return mimeType; }

    public byte[] getData() { return data; }
}
