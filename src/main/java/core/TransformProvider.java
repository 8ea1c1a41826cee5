package core;

/** Holds the transformer that leaves requests unchanged. */
public final class TransformProvider {
    /**
     * Returns the same request object, so applying it changes nothing.
     */
    public static final ImageTransformer identity = request -> request;
}
