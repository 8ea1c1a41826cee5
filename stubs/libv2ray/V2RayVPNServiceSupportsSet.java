// Stands in for libv2ray.V2RayVPNServiceSupportsSet (AndroidLibV2rayLite's gomobile library):
// the callbacks through which the v2ray core asks its host to set up, protect and shut down.
package libv2ray;

public interface V2RayVPNServiceSupportsSet {
    long onEmitStatus(long code, String status);

    long prepare();

    boolean protect(long fd);

    long setup(String config);

    long shutdown();
}
