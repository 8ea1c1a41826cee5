package app.core;

import com.velvovik.mediation.MediationCache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Agents by network instance id, for a network listener shared by all its agents (IronSource
 * demand-only): one agent may hold an id at a time.
 */
public abstract class AgentRegistry {
    public final Map agents = new ConcurrentHashMap();

    /** Registers the agent under its ad unit id unless another agent holds that id. */
    public final boolean tryRegister(MediationCache agent) {
        // putIfAbsent does the check and the insert as one atomic step. Registering the same agent
        // again returns true, while a different agent under the same id gets false. A null
        // adUnitId throws.
        Object holder = ((ConcurrentHashMap) agents).putIfAbsent(agent.adUnitId, agent);
        return holder == null || holder == agent;
    }
}
