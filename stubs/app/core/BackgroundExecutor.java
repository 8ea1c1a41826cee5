// Stand-in for a Google Mobile Ads internal: a background executor (zzgdn)
package app.core;

import java.util.concurrent.Executor;


public interface BackgroundExecutor extends Executor {}
