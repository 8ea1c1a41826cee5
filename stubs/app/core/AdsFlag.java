// Stand-in for a Google Mobile Ads internal: a named flag with a default (zzbcc factory)
package app.core;

public class AdsFlag extends FlagKey {
    public AdsFlag(String name, Object value) { super(value); }
    public static AdsFlag ofString(String name, String value) { return new AdsFlag(name, value); }
    public static AdsFlag ofBoolean(String name, boolean value) { return new AdsFlag(name, value); }
}
