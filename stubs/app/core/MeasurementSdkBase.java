// Stands in for the measurement SDK's abstract scion base that forwarding delegates extend.
package app.core;

public abstract class MeasurementSdkBase implements MeasurementApi {
}
