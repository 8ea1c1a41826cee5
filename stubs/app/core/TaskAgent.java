// Stand-in for a Google Mobile Ads internal: a task agent
package app.core;

public interface TaskAgent {}
