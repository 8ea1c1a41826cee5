// Stand-in for a Google Mobile Ads internal: a promise rejection listener (zzcbq)
package app.core;

public interface RejectionListener {
    void onRejected();
}
