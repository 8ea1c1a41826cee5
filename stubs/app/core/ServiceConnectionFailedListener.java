// Stand-in for a Google Mobile Ads internal: the service connection failure listener (BaseGmsClient.BaseOnConnectionFailedListener)
package app.core;

public interface ServiceConnectionFailedListener {
    void onConnectionFailed(ServiceConnectionResult result);
}
