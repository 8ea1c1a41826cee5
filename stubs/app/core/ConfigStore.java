// Stands in for the measurement SDK's phenotype flags implementation (static flags at their defaults).
package app.core;

public class ConfigStore implements FlagSet {
    public static final Flag FLAG = new Flag(null, 0L);
    public static final Flag LIMIT_FLAG = new Flag(null, 0L);
    public static final Flag longFlag = new Flag(null, 0L);
    public static final Flag flag = new Flag(null, false);
    public static final Flag enabledFlag = new Flag(null, false);
}
