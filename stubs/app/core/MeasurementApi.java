// Stands in for the measurement SDK's scion API (AppMeasurementSdk's delegate interface).
package app.core;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    List getConditionalUserProperties(String origin, String name);

    Map getUserProperties(String origin, String name, boolean includeInternal);

    void setDefaultEventParameters(Bundle parameters);

    void logEvent(String origin, Bundle parameters, String name);

    void deleteConditionalUserProperty(String name);

    void logEventNoInterception(String origin, Bundle parameters, String name);

    int getMaxUserProperties(String origin);

    long getCurrentTimeMillis();

    String getAppInstanceId();

    String getGmpAppId();

    String getCurrentScreenName();

    String getCurrentScreenClass();

    void setUserId(String id);
}
