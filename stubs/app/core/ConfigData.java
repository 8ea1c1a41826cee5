// Stands in for datatransport's SchedulerConfig.ConfigValue (delay, maximum delay, flags).
package app.core;

import java.util.Set;

public final class ConfigData {
    public final Long delta;
    public final Long maxAllowedDelay;
    public final Set flags;

    public ConfigData(Long delta, Long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
