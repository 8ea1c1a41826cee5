// Stands in for datatransport's SchedulerConfig.ConfigValue (delay, maximum delay, flags).
package app.core;

import java.util.Set;

public final class ConfigData {

    public ConfigData(Long delta, Long maxAllowedDelay, Set flags) {
    }
}
