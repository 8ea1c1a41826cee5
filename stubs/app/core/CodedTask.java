// Stand-in for a Google Mobile Ads internal: a coded task (zzcaq)
package app.core;

public class CodedTask {
    public final int code;
    public final Object target;
    public CodedTask(int code, Object target) { this.code = code; this.target = target; }
}
