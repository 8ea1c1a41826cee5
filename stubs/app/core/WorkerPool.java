// Stand-in for a Google Mobile Ads internal: a worker pool
package app.core;

public interface WorkerPool {}
