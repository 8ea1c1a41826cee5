// Stand-in for a Google Mobile Ads internal: a signal failure with a code (zzdyo)
package app.core;

public class SignalException extends Exception {
    public SignalException(int code) { }
}
