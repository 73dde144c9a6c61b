// Stands in for the chat SDK's stream metadata message (com.calroto.transport.thrift.sync.StreamMetadata):
// a timestamp, the metadata saved since then and the keys removed since then; each part optional.
package com.calroto.transport.thrift.sync;

import java.util.Map;
import java.util.Set;

public class StreamMetadata {
    private final Long timestamp;
    private final Map<String, String> metadata;
    private final Set<String> removedKeys;

    public StreamMetadata(Long timestamp, Map<String, String> metadata, Set<String> removedKeys) {
        this.timestamp = timestamp;
        this.metadata = metadata;
        this.removedKeys = removedKeys;
    }

    public boolean isSetTimestamp() { return timestamp != null; }

    public long getTimestamp() { return timestamp == null ? 0 : timestamp; }

    public boolean isSetMetadata() { return metadata != null; }

    public Map<String, String> getMetadata() { return metadata; }

    public boolean isSetRemovedKeys() { return removedKeys != null; }

    public Set<String> getRemovedKeys() { return removedKeys; }
}
