// Stands in for the chat SDK's task base class (com.calroto.core.task.Task): one unit of work on
// its params; errors are reported rather than thrown.
package com.calroto.core.task;

import com.calroto.sdk.internal.utils.Logger;

public abstract class Task<P, R> {
    private static final Logger.LogTag TAG = Logger.forClass(Task.class);
    protected final P params;

    protected Task(P params) {
        this.params = params;
    }

    protected abstract R execute(P params) throws Exception;

    protected void reportError(TaskError<P, R> error) {
        Logger.error(TAG, getClass().getSimpleName() + ": " + error.getMessage(), error.getCause());
    }
}
