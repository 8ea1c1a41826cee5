// Stand-in for a Google Mobile Ads internal: an execution failure (zzfhu)
package app.core;

public class TaskException extends Exception {}
