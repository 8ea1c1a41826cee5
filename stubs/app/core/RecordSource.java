// Stands in for the library type taken by PromoResult's merged (int, DataRecord, RecordSource) constructor; no caller builds one.
package app.core;

public interface RecordSource {
}
