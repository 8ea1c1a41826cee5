// Stands in for IronSource's log helper: appends the ad info and writes the line to the given channel.
package app.core;

import com.ironsource.mediationsdk.logger.IronLog;

public final class LogHelper {
    public static void appendAndLog(StringBuilder line, Object adInfo, IronLog log) {
        line.append(adInfo);
        log.info(line.toString());
    }
}
