/*
 * Marks the given identity's presence status as AUTO on the transport client, then requests
 * presence with a null list, in that order. TransportException and LayerException are logged at
 * error level and passed to reportError rather than thrown. As a result, execute returns null
 * whether or not the calls succeeded.
 */
package com.calroto.sdk.internal.task;

import com.calroto.core.task.Task;
import com.calroto.core.task.TaskError;
import com.calroto.sdk.exceptions.LayerException;
import com.calroto.sdk.internal.utils.Logger;
import com.calroto.transport.client.TransportClient;
import com.calroto.transport.client.TransportException;
import com.calroto.transport.thrift.identity.Status;

import java.util.List;

/**
 * Sends an AUTO status for the given identity, then requests presence data from the server.
 */
public class GetPresenceTask extends Task<Void, Void> {
    private static final Logger.LogTag LOG = Logger.getTag(GetPresenceTask.class);
    private final TransportClient client;
    private final String identityId;

    public GetPresenceTask(TransportClient client, String identityId) {
        super((Void) null);
        this.client = client;
        this.identityId = identityId;
    }

    @Override
    protected Void execute(Void params) throws Exception {
        if (Logger.isVerbose()) Logger.verbose("GetPresenceTask: Run");

        try {
            client.setPresenceStatus(identityId, Status.AUTO);
            client.requestPresence((List) null);
        } catch (TransportException | LayerException e) {
            if (Logger.isLoggable(6)) Logger.error(LOG, "Error in GetPresenceTask", e);
            // The error carries this task, null params, and the exception's message and cause.
            reportError(new TaskError<Void, Void>(this, null, e.getMessage(), e));
        }
        return null;
    }
}
