// Stand-in for a Google Mobile Ads internal: a coded task (zzcaq)
package app.core;

public class CodedTask {
    public CodedTask(int code, Object target) { }
}
