// Stand-in for a Google Mobile Ads internal: the adapter and callback of an adapter load (zzeil)
package app.core;

public class ExecutionOptions {
    public Object adapter;
    public ResultCallback callback;
    public String name;
}
