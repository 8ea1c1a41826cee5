// Stands in for the marker interface of sentinel values.
package app.core;

public interface SentinelKind {
}
