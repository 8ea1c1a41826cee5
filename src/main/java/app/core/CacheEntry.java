/*
 * Plain mutable holder for one cached response; responseHeaders starts as an empty immutable map,
 * and the other fields start as null or zero.
 */
package app.core;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CacheEntry {
    public byte[] data;
    public String etag;
    public long lastModified;
    public Map responseHeaders = Collections.emptyMap();
    public List allResponseHeaders;
    public long serverDate;
    public long ttl;
    public long softTtl;
}
