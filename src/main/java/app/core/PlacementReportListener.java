/*
 * Handles the outcome of a batch of instance requests for the mediation manager. On success it
 * logs event 1321 with the batch duration and records each result. It also notifies each
 * instance's listener from manager.s, then calls manager.h. onFailure logs 1322 and calls
 * manager.h with whatever has been gathered so far. The map, the StringBuilder and the list come
 * from the creator and are changed here, so anything they hold on entry is passed on to h as well.
 */
package app.core;

import com.ironsource.a2.b;
import com.ironsource.b2;
import com.ironsource.mediationsdk.r;
import com.ironsource.mediationsdk.y;
import com.ironsource.n8;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PlacementReportListener implements b {
    public final y mediationManager;
    public final Map placementsMap;
    public final StringBuilder instanceIds;
    public final List placements;

    public PlacementReportListener(y mediationManager, HashMap placementsMap, StringBuilder instanceIds, ArrayList placements) {
        this.mediationManager = mediationManager;
        this.placementsMap = placementsMap;
        this.instanceIds = instanceIds;
        this.placements = placements;
    }

    @Override
    public void a(List<b2> results, long duration, List<String> skippedInstances) {
        Map extras = n8.a(new Object[][]{{"duration", duration}});
        y manager = this.mediationManager;
        manager.d(1321, extras, false, false);

        for (b2 result : results) {
            String instanceId = result.c();
            // An instance with no listener in manager.s is still recorded on success, just not
            // notified.
            r listener = (r) manager.s.get(instanceId);

            if (result.a() != null) {
                this.placementsMap.put(result.c(), result.a());
                // For example, d() returning "A" and c() returning "x" appends "Ax,". After any
                // successful result the string therefore ends with a comma.
                this.instanceIds.append(result.d()).append(result.c()).append(",");
                if (listener != null) {
                    listener.a(1021, new Object[][]{{"duration", result.e()}});
                }
            } else {
                if (listener != null) {
                    // When a() is null, nothing is recorded. Only the listener hears about it,
                    // with the result's own duration and the reason from b().
                    listener.a(1022, new Object[][]{{"duration", result.e()}, {"reason", result.b()}});
                }
            }
        }

        for (String skippedId : skippedInstances) {
            r skippedListener = (r) manager.s.get(skippedId);
            if (skippedListener != null) {
                // Skipped instances are given the batch duration, not a duration from their own
                // result.
                skippedListener.a(1023, new Object[][]{{"duration", duration}});
            }
        }

        manager.h(this.instanceIds.toString(), this.placements, this.placementsMap);
    }

    @Override
    public void onFailure(String reason) {
        Map extras = n8.a(new Object[][]{{"reason", reason}});
        y manager = this.mediationManager;
        manager.d(1322, extras, false, false);
        // Nothing is added on failure, so h receives the builder, list and map exactly as they
        // arrived.
        manager.h(this.instanceIds.toString(), this.placements, this.placementsMap);
    }
}
