// Stands in for the measurement SDK's signal source bound to its service holder.
package app.core;

public class SignalSourceImpl implements SignalSource {
    public Holder holder;

    public static class Holder {
        public Object service;
    }
}
