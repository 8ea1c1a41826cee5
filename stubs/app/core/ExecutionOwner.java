// Stand-in for a Google Mobile Ads internal: the owner of an execution engine (zzfbl)
package app.core;

public class ExecutionOwner {
    public Object engine;
}
