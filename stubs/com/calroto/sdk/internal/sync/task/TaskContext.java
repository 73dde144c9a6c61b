// Stands in for the chat SDK's sync task context (com.calroto.sdk.internal.sync.task.TaskContext):
// the store that sync tasks write metadata into.
package com.calroto.sdk.internal.sync.task;

import com.calroto.sdk.internal.data.model.MetadataEntry;

import java.util.List;
import java.util.UUID;

public final class TaskContext {
    public interface Persistence {
        List<MetadataEntry> getMetadataEntries(MetadataEntry.ObjectType objectType, long objectId, MetadataEntry.EntryType entryType);

        void putMetadataEntries(List<MetadataEntry> entries);

        void setMetadataEntryDeleted(MetadataEntry.ObjectType objectType, long objectId, long timestamp, String key, boolean deleted);

        void setStreamMetadataTimestamp(UUID streamId, long timestamp);
    }
}
