// Stand-in for a Google Mobile Ads internal: the owner of a releasable lock
package app.core;

public interface LockOwner {}
