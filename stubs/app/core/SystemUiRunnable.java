// Stands in for IronSource's OpenUrlActivity runnable that re-applies its full-screen system UI flags.
package app.core;

public final class SystemUiRunnable implements Runnable {
    @Override
    public void run() {
    }
}
