// Stand-in for a Google Mobile Ads internal: a click record of the ad timing state
package app.core;

public class ClickRecord {
    public final AdTimingState owner;
    public long clickedAt = -1, completedAt = -1;
    public ClickRecord(AdTimingState owner) { this.owner = owner; }
}
