// Stands in for com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler (library
// sticky-headers): gives StickyLayoutManager the adapter's items, in adapter order.
package com.brandongogetap.stickyheaders.exposed;

import java.util.List;

public interface StickyHeaderHandler {

    List<?> getAdapterData();
}
