// Stands in for UMP's SDK info of the consent request.
package app.core;

public final class SdkInfo {
    public String version;
}
