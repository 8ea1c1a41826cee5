// Stand-in for a Google Mobile Ads internal: the request source of an adapter load (zzfca)
package app.core;

public class ExecutionSource {
    public Request request;
    public static class Request {
        public Object config;
    }
}
