/*
 * A precomputed option set of five JSON keys, which a JsonReader matches by index.
 */
package app.core;

public abstract class EventFieldNames {
    public static final com.airbnb.lottie.parser.moshi.JsonReader.Options KEYS = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("nm", "c", "o", "tr", "hd");
}
