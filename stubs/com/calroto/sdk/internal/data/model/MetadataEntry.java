// Stands in for the chat SDK's stored metadata row (com.calroto.sdk.internal.data.model.MetadataEntry).
package com.calroto.sdk.internal.data.model;

import com.calroto.sdk.internal.utils.MetadataUtils.MetadataMap;
import com.calroto.sdk.internal.utils.MetadataUtils.MetadataValue;

import java.util.Collection;

public class MetadataEntry {
    public enum ObjectType { STREAM }

    public enum EntryType { SYNCABLE_METADATA }

    private ObjectType objectType;
    private long objectId;
    private EntryType entryType;
    private String key;
    private String value;
    private Long timestamp;
    private boolean deleted;

    /** The live (not deleted) entries as a metadata map. */
    public static MetadataMap toMetadataMap(Collection<MetadataEntry> entries) {
        MetadataMap map = new MetadataMap();
        if (entries == null) return map;
        for (MetadataEntry e : entries) {
            if (!e.deleted) map.put(e.key, new MetadataValue(e.value, e.timestamp == null ? 0 : e.timestamp));
        }
        return map;
    }

    public void setObjectType(ObjectType objectType) { this.objectType = objectType; }

    public void setObjectId(long objectId) { this.objectId = objectId; }

    public void setEntryType(EntryType entryType) { this.entryType = entryType; }

    public void setKey(String key) { this.key = key; }

    public void setValue(String value) { this.value = value; }

    public void setTimestamp(Long timestamp) { this.timestamp = timestamp; }

    public void setDeleted(boolean deleted) { this.deleted = deleted; }
}
