/*
 * Encodes cache statistics as two fields: the static block builds one FieldKey per field, and
 * encode writes the current and then the maximum cache size from a CacheStats into the encoder
 * output.
 */
package app.core;

import java.io.IOException;
import java.util.HashMap;

public final class CacheSizeEncoder implements EncoderRegistry {
    public static final CacheSizeEncoder INSTANCE = new CacheSizeEncoder();
    public static final FieldKey currentCacheSizeKey;
    public static final FieldKey maxCacheSizeKey;

    static {
        NetworkHelper config1 = NetworkHelper.create();
        // The two keys' ProtobufAnnotation configs differ only in this state value, 1 here and 2
        // for the maximum size key.
        config1.state = 1;
        HashMap properties1 = ConfigSource.mapOf(ProtobufAnnotation.class, config1.buildConfig());
        currentCacheSizeKey = new FieldKey("currentCacheSizeBytes", ConfigSource.unmodifiable(properties1));
        NetworkHelper config2 = NetworkHelper.create();
        config2.state = 2;
        HashMap properties2 = ConfigSource.mapOf(ProtobufAnnotation.class, config2.buildConfig());
        maxCacheSizeKey = new FieldKey("maxCacheSizeBytes", ConfigSource.unmodifiable(properties2));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if the caller passes anything other than a
        // CacheStats and an EncoderOutput.
        CacheStats stats = (CacheStats) obj;
        EncoderOutput output = (EncoderOutput) obj2;
        long currentSize = stats.currentCacheSizeBytes;
        output.add(currentCacheSizeKey, currentSize);
        output.add(maxCacheSizeKey, stats.maxCacheSizeBytes);
    }
}
