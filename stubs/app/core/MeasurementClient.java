// Stands in for the measurement service client that holds the bound IMeasurementService.
package app.core;

public class MeasurementClient {
    public MeasurementService service;
}
