// Stand-in for a Google Mobile Ads internal: a mediation error with a code (zzdxb)
package app.core;

public class MediationException extends Exception {
    public MediationException(int code, String message) { super(message); }
}
