// Stand-in for a Google Mobile Ads internal: a task run for effect (zzfhr)
package app.core;

public interface VoidExecutable {
    void execute() throws TaskException;
}
