/*
 * Verifies that MemoizingSupplier calls its delegate once and returns that same object from both
 * get() and provide(). It also checks that toString reports the remembered value.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MemoizingSupplierTest {
  @Test
  public void computesOnceAndKeepsTheValue() {
    // The one-element array lets the anonymous class count its calls.
    final int[] calls = {0};
    MemoizingSupplier s = new MemoizingSupplier();
    s.delegate = new ValueProvider() {
      @Override
      public Object get() {
        calls[0]++;
        return new StringBuilder("v");
      }
    };
    Object first = s.get();
    assertSame(first, s.get());
    assertSame(first, s.provide());
    assertEquals(1, calls[0]);
    assertTrue(s.toString().contains("<supplier that returned v>"));
  }
}
