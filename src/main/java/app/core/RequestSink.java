/*
 * Marker interface that adds no members to RequestSinkBase.
 */
package app.core;

public interface RequestSink extends RequestSinkBase {
}
