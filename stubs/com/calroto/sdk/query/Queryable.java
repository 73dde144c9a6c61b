// Stands in for the chat SDK's queryable object (com.calroto.sdk.query.Queryable): anything with an
// id that a query can return and a predicate can test.
package com.calroto.sdk.query;

import android.net.Uri;

public interface Queryable {
    Uri getId();

    /** The value of one of the object's query properties (a Property enum of its class). */
    Object getPropertyValue(Enum<?> property);
}
