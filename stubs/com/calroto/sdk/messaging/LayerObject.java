// Stands in for the chat SDK's object base (com.calroto.sdk.messaging.LayerObject).
package com.calroto.sdk.messaging;

import com.calroto.sdk.query.Queryable;

public interface LayerObject extends Queryable {
    enum Type { CONVERSATION, MESSAGE }

    Type getType();
}
