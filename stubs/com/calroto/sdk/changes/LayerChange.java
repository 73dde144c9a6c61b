// Stands in for the chat SDK's change record (com.calroto.sdk.changes.LayerChange): which object
// was inserted, updated or deleted.
package com.calroto.sdk.changes;

import com.calroto.sdk.messaging.LayerObject;

public class LayerChange {
    public enum Type { INSERT, UPDATE, DELETE }

    private final Type changeType;
    private final LayerObject object;

    public LayerChange(Type changeType, LayerObject object) {
        this.changeType = changeType;
        this.object = object;
    }

    public Type getChangeType() {
        return changeType;
    }

    public LayerObject getObject() {
        return object;
    }

    public LayerObject.Type getObjectType() {
        return object.getType();
    }
}
