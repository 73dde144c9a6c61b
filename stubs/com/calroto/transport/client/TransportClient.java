// Stands in for the chat SDK's network transport (com.calroto.transport.client.TransportClient).
// A network service: only the calls the sync tasks make, with no server behind them here.
package com.calroto.transport.client;

import com.calroto.transport.thrift.identity.Status;
import com.calroto.transport.thrift.sync.StreamMetadata;

import java.util.List;
import java.util.UUID;

public interface TransportClient {
    void setPresenceStatus(String identityId, Status status) throws TransportException;

    void requestPresence(List<String> identityIds) throws TransportException;

    StreamMetadata getStreamMetadata(UUID streamId, Long timestamp) throws TransportException;
}
