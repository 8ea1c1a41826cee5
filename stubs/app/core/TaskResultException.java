// Stand-in for a Google Mobile Ads internal: an execution result failure (zzfhv)
package app.core;

public class TaskResultException extends Exception {}
