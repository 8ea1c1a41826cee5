// Stand-in for a Google Mobile Ads internal: a load failure with a code (zzegy)
package app.core;

public class LoadFailure extends Exception {
    public final int code;
    public LoadFailure(int code, String message) { super(message); this.code = code; }
}
