/*
 * Fetches one stream's metadata through the transport client and writes it to the local store
 * under the stream's local id. With a null timestamp, execute merges: stored syncable keys absent
 * from the response are marked deleted, and returned values are saved. With a timestamp, the
 * response's values are saved and its removed keys are marked deleted. When a response arrives,
 * its server timestamp is then recorded for the stream. Fetch failures and LayerException are
 * logged and reported, and both yield a null result.
 */
package com.calroto.sdk.internal.task;

import com.calroto.core.task.Task;
import com.calroto.core.task.TaskError;
import com.calroto.sdk.exceptions.LayerException;
import com.calroto.sdk.internal.data.model.MetadataEntry;
import com.calroto.sdk.internal.sync.task.TaskContext;
import com.calroto.sdk.internal.utils.Logger;
import com.calroto.sdk.internal.utils.MetadataUtils;
import com.calroto.sdk.internal.utils.MetadataUtils.MetadataKey;
import com.calroto.sdk.internal.utils.MetadataUtils.MetadataMap;
import com.calroto.sdk.internal.utils.MetadataUtils.MetadataValue;
import com.calroto.transport.client.StreamInfo;
import com.calroto.transport.client.TransportClient;
import com.calroto.transport.thrift.sync.StreamMetadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.calroto.sdk.internal.data.model.MetadataEntry.EntryType.SYNCABLE_METADATA;
import static com.calroto.sdk.internal.data.model.MetadataEntry.ObjectType.STREAM;

/**
 * Fetches a stream's metadata from the server and applies it locally. Without a timestamp the
 * full metadata is merged with the stored entries; with one, the returned changes are applied.
 */
public class GetStreamMetadataTask extends Task<Void, StreamMetadata> {
    private static final Logger.LogTag LOG = Logger.getTag(GetStreamMetadataTask.class);
    private final StreamInfo stream;
    /**
     * Null selects the merge path in execute; otherwise the value goes to the server and the
     * response is applied as changes.
     */
    private final Long timestamp;
    private final TransportClient client;
    private final TaskContext.Persistence metadataStore;

    public GetStreamMetadataTask(StreamInfo stream,
                                 Long timestamp,
                                 TransportClient client,
                                 TaskContext.Persistence metadataStore) {
        super((Void) null);
        this.stream = stream;
        this.timestamp = timestamp;
        this.client = client;
        this.metadataStore = metadataStore;
    }

    @Override
    protected StreamMetadata execute(Void params) throws Exception {
        if (Logger.isVerbose()) Logger.verbose("GetStreamMetadataTask: Run");

        StreamMetadata streamMetadata;
        try {
            // Any exception from the fetch returns early with a reported error, before the store
            // is touched.
            streamMetadata = client.getStreamMetadata(stream.getStreamId(), timestamp);
        } catch (Exception e) {
            if (Logger.isLoggable(6)) {
                Logger.error(LOG, "Failed to sync metadata for stream ID: " + stream.getStreamId() + ", timestamp: " + timestamp, e);
            }
            reportError(new TaskError<>(this, params, e.getMessage(), e));
            return null;
        }

        try {
            if (timestamp == null) {
                mergeMetadata(streamMetadata);
            } else {
                storeMetadata(streamMetadata);
            }
            // In merge mode a null response still marks every stored key deleted, but no stream
            // timestamp is then recorded.
            if (streamMetadata != null) {
                metadataStore.setStreamMetadataTimestamp(stream.getStreamId(), streamMetadata.getTimestamp());
            }
            return streamMetadata;
        } catch (LayerException e) {
            if (Logger.isLoggable(6)) {
                Logger.error(LOG, "Failed to sync metadata for stream ID: " + stream.getStreamId() + ", timestamp: " + timestamp, e);
            }
            reportError(new TaskError<>(this, params, e.getMessage(), e));
            return null;
        }
    }

    /**
     * Loads this stream's stored syncable entries. A null response treats every stored key as
     * removed, stamped with the current time. Otherwise the removed keys come from findRemovedKeys
     * over the local map and a remote map. The remote values carry the response timestamp, or the
     * current time if it is unset.
     */
    private void mergeMetadata(StreamMetadata metadata) {
        MetadataMap localDiff = MetadataEntry.toMetadataMap(
                metadataStore.getMetadataEntries(STREAM, stream.getLocalId(), SYNCABLE_METADATA));

        List<String> removedKeys;

        Long timestamp;
        if (metadata == null) {
            Collection<MetadataKey> removed = localDiff.keySet();
            removedKeys = new ArrayList<>(removed.size());
            for (MetadataKey changeKey : removed) {
                removedKeys.add(changeKey.toString());
            }
            timestamp = new Date().getTime();
        } else {
            MetadataMap remoteDiff = new MetadataMap();
            timestamp = metadata.isSetTimestamp() ? metadata.getTimestamp() : new Date().getTime();

            if (metadata.isSetMetadata() && metadata.getMetadata() != null) {
                for (Map.Entry<String, String> entry : metadata.getMetadata().entrySet()) {
                    remoteDiff.put(entry.getKey(), new MetadataValue(entry.getValue(), timestamp));
                }
            }

            // The remote map only feeds this comparison; the values saved below come straight from
            // the response map.
            Collection<MetadataKey> removed = MetadataUtils.findRemovedKeys(localDiff, remoteDiff);
            removedKeys = new ArrayList<>(removed.size());

            for (MetadataKey changeKey : removed) {
                removedKeys.add(changeKey.toString());
            }
        }

        // Removals run before saves. Saving needs the metadata field set, so without it only the
        // removals apply.
        if (!removedKeys.isEmpty()) removeMetadataKeys(timestamp, removedKeys);
        if (metadata != null && metadata.isSetMetadata()) saveMetadataEntries(timestamp, metadata.getMetadata());
    }

    private void storeMetadata(StreamMetadata metadata) {
        if (metadata == null) return;
        // The response timestamp is used as is, with no fallback to the current time, and saves
        // run before removals here.
        Long timestamp = metadata.getTimestamp();
        if (metadata.isSetMetadata()) saveMetadataEntries(timestamp, metadata.getMetadata());
        if (metadata.isSetRemovedKeys()) removeMetadataKeys(timestamp, metadata.getRemovedKeys());
    }

    /**
     * Builds one non-deleted syncable STREAM entry per key, all sharing the given timestamp, and
     * writes them in one putMetadataEntries call.
     */
    private void saveMetadataEntries(Long timestamp, Map<String, String> metadata) {
        List<MetadataEntry> entries = new ArrayList<>(metadata.size());
        for (Map.Entry<String, String> entry : metadata.entrySet()) {
            MetadataEntry e = new MetadataEntry();
            e.setObjectType(STREAM);
            e.setObjectId(stream.getLocalId());
            e.setEntryType(SYNCABLE_METADATA);
            e.setKey(entry.getKey());
            e.setValue(entry.getValue());
            e.setTimestamp(timestamp);
            e.setDeleted(false);
            entries.add(e);
        }
        metadataStore.putMetadataEntries(entries);
    }

    /**
     * Marks each key deleted with one store call per key, all sharing the same timestamp.
     */
    private void removeMetadataKeys(Long timestamp, Iterable<String> keys) {
        for (String key : keys) {
            metadataStore.setMetadataEntryDeleted(STREAM, stream.getLocalId(), timestamp.longValue(), key, true);
        }
    }
}
