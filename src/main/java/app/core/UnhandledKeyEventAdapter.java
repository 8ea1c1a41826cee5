/*
 * Bridges the platform unhandled-key listener to a ViewCompat listener, passing each view and key
 * event through unchanged.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class UnhandledKeyEventAdapter implements View.OnUnhandledKeyEventListener {

    public final ViewCompat.OnUnhandledKeyEventListenerCompat listener;

    public UnhandledKeyEventAdapter(
            ViewCompat.OnUnhandledKeyEventListenerCompat listenerCompat
    ) {
        this.listener = listenerCompat;
    }

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        // Returns the compat listener's answer, which tells the platform whether the event was
        // consumed.
        return this.listener.onUnhandledKeyEvent(view, keyEvent);
    }
}
