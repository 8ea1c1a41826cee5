// Stands in for Lottie's LottieCompositionFactory sync parsers (handed on to the real ones).
package app.core;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

public final class ArchiveParser {
    public static FetchResult parseJson(String cacheKey, InputStream stream) {
        return of(LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey));
    }

    public static FetchResult parseZip(ZipInputStream stream, String cacheKey) {
        return of(LottieCompositionFactory.fromZipStreamSync(stream, cacheKey));
    }

    private static FetchResult of(LottieResult result) {
        return result.getValue() != null ? new FetchResult(result.getValue()) : new FetchResult(result.getException());
    }
}
