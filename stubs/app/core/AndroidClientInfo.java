// Stands in for datatransport cct's AndroidClientInfo (device and app fields, compared by value).
package app.core;

import java.util.Objects;

public final class AndroidClientInfo {
    public final Integer sdkVersion;
    public final String model;
    public final String manufacturer;

    public AndroidClientInfo(Integer sdkVersion, String model, String manufacturer) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.manufacturer = manufacturer;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof AndroidClientInfo && Objects.equals(sdkVersion, ((AndroidClientInfo) o).sdkVersion)
                && Objects.equals(model, ((AndroidClientInfo) o).model) && Objects.equals(manufacturer, ((AndroidClientInfo) o).manufacturer);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(sdkVersion, model, manufacturer);
    }
}
