// Stands in for GMA's loaded ad result (adapter, listener binding, response).
package app.core;

public class LoadedAd {
    public AdapterInfo adapterInfo;
    public ListenerBinding listenerBinding;
    public Response response;

    public static class ListenerBinding {
        public ListenerHolder holder;
    }

    public static class Response {
        public Object metadata;
    }
}
