// Stands in for the chat SDK's task error (com.calroto.core.task.TaskError): what failed, with
// which params, and why.
package com.calroto.core.task;

public class TaskError<P, R> {
    private final Task<P, R> task;
    private final P params;
    private final String message;
    private final Throwable cause;

    public TaskError(Task<P, R> task, P params, String message, Throwable cause) {
        this.task = task;
        this.params = params;
        this.message = message;
        this.cause = cause;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getCause() {
        return cause;
    }
}
