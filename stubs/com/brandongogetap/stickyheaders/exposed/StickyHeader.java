// Stands in for com.brandongogetap.stickyheaders.exposed.StickyHeader (library sticky-headers):
// marks an adapter item as a header that StickyLayoutManager keeps at the top.
package com.brandongogetap.stickyheaders.exposed;

public interface StickyHeader {
}
