// Stand-in for a Google Mobile Ads internal: the reflection loader that owns the lookup executor (zzawg)
package app.core;

import java.util.concurrent.ExecutorService;


public class ReflectionLoader {
    public ExecutorService executorService;
}
