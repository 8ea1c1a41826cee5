// Stands in for the library type taken by PromoResult's merged (int, DataRecord, RecordSource) constructor; no caller builds one.
package app.core;

import java.io.Serializable;

public interface DataRecord extends Serializable {
}
