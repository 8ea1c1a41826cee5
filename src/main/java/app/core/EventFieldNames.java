package app.core;

public abstract class EventFieldNames {
    /**
     * Short field keys, kept in this order.
     */
    public static final NameOptions KEYS = NameOptions.of("nm", "c", "o", "tr", "hd");
}
