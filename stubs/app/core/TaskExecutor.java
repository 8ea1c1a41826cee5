// Stand-in for a Google Mobile Ads internal: a listening executor (zzgdm)
package app.core;

import java.util.concurrent.Executor;


public interface TaskExecutor extends Executor {}
