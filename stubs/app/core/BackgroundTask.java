// Stand-in for a Google Mobile Ads internal: the method lookup task of MethodLoader (zzavz)
package app.core;

public class BackgroundTask implements Runnable {
    public final MethodLoader loader;
    public BackgroundTask(MethodLoader loader, int kind) { this.loader = loader; }
    public void run() {
        try {
            loader.method = Class.forName(loader.signature).getMethod(loader.methodName, loader.parameterTypes);
        } catch (Exception | LinkageError ignored) {
        } finally {
            loader.loadedLatch.countDown();
        }
    }
}
