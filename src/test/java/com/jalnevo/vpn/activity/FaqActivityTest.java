/*
 * Opens the FAQ screen under Robolectric and checks only that the first child of its content view
 * is a TextView.
 */
package com.jalnevo.vpn.activity;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaqActivityTest {

  @Test
  public void opensWithItsLayout() {
    FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();
    // android.R.id.content is the frame that holds the activity's own layout.
    ViewGroup content = activity.findViewById(android.R.id.content);
    assertTrue(content.getChildAt(0) instanceof TextView);
  }
}
