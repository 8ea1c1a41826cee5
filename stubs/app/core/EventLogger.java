// Stands in for measurement's logger component (its log channels by level).
package app.core;

public class EventLogger {
    public LogChannel defaultLog;
    public LogChannel level1Log;
    public LogChannel level2Log;
    public LogChannel level2PrimaryLog;
    public LogChannel level2SecondaryLog;
    public LogChannel level4Log;
    public LogChannel level5Log;
    public LogChannel level5PrimaryLog;
    public LogChannel level5SecondaryLog;
}
