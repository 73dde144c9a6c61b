// Stands in for the chat SDK's change event (com.calroto.sdk.changes.LayerChangeEvent): the changes
// that one operation made, in order.
package com.calroto.sdk.changes;

import java.util.List;

public class LayerChangeEvent {
    private final List<LayerChange> changes;

    public LayerChangeEvent(List<LayerChange> changes) {
        this.changes = changes;
    }

    public List<LayerChange> getChanges() {
        return changes;
    }
}
