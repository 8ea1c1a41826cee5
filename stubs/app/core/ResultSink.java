// Stand-in for a Google Mobile Ads internal: a sink of HTTP results
package app.core;

public interface ResultSink {
    void deliver(int code, String response);
}
