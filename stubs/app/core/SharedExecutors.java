// Stand-in for a Google Mobile Ads internal: the direct executor (zzgcz.INSTANCE)
package app.core;

public enum SharedExecutors implements TaskExecutor {
    DEFAULT;
    public void execute(Runnable r) { r.run(); }
}
