/*
 * Marker interface that joins CacheView and ManagedResource into one type and adds no members.
 */
package app.core;

public interface ManagedCache extends CacheView, ManagedResource {
}
