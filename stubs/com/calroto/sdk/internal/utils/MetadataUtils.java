// Stands in for the chat SDK's metadata helpers (com.calroto.sdk.internal.utils.MetadataUtils):
// metadata as key -> (value, timestamp) maps and their differences.
package com.calroto.sdk.internal.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class MetadataUtils {

    public static final class MetadataKey {
        private final String key;

        public MetadataKey(String key) {
            this.key = key;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof MetadataKey && ((MetadataKey) o).key.equals(key);
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }

        @Override
        public String toString() {
            return key;
        }
    }

    public static final class MetadataValue {
        public final String value;
        public final long timestamp;

        public MetadataValue(String value, long timestamp) {
            this.value = value;
            this.timestamp = timestamp;
        }
    }

    public static final class MetadataMap extends HashMap<MetadataKey, MetadataValue> {
        public MetadataValue put(String key, MetadataValue value) {
            return put(new MetadataKey(key), value);
        }
    }

    /** Keys that the local map holds and the remote one no longer does. */
    public static Collection<MetadataKey> findRemovedKeys(MetadataMap local, MetadataMap remote) {
        List<MetadataKey> removed = new ArrayList<>();
        for (MetadataKey key : local.keySet()) {
            if (!remote.containsKey(key)) removed.add(key);
        }
        return removed;
    }
}
