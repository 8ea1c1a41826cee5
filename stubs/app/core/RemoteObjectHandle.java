// Stand-in for a Google Mobile Ads internal: an IObjectWrapper handle
package app.core;

public interface RemoteObjectHandle {}
