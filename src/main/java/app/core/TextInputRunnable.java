/*
 * Runnable that acts on a TextInputLayout: action 0 clicks the end icon, and any other value asks
 * the edit text to lay out again.
 */
package app.core;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputRunnable implements Runnable {
  public final TextInputLayout layout;
  public final int action;

  public TextInputRunnable(TextInputLayout layout, int action) {
    this.action = action;
    this.layout = layout;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        View endIconView = layout.findViewById(com.google.android.material.R.id.text_input_end_icon);
        endIconView.performClick();
        // Jumping the drawables skips the state animation the click would start, so the icon shows
        // its new state at once.
        endIconView.jumpDrawablesToCurrentState();
        break;

      default:
        // Requires an EditText attached to the layout; getEditText returns null otherwise.
        this.layout.getEditText().requestLayout();
        break;
    }
  }
}
