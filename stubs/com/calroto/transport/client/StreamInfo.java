// Stands in for the chat SDK's stream reference (com.calroto.transport.client.StreamInfo): a
// conversation's server stream id and local row id.
package com.calroto.transport.client;

import java.util.UUID;

public interface StreamInfo {
    UUID getStreamId();

    long getLocalId();
}
