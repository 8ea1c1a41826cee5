// Stands in for a data source of a GMA request.
package app.core;

public interface DataSource {
}
