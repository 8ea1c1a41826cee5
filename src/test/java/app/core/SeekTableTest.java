/*
 * Tests SeekTable.getSeekPoints, which returns the pair of entries around a time. An exact match
 * gives the same point twice, and times past the last entry stop at it. A table whose first time
 * is positive gets a (0, 0) entry in front. An empty table is not seekable and seeks to
 * SeekPosition.START, and arrays of different lengths are refused.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class SeekTableTest {
  private static void assertPoints(SeekPositionPair p, long t1, long pos1, long t2, long pos2) {
    assertEquals(t1, p.first.timeUs);
    assertEquals(pos1, p.first.position);
    assertEquals(t2, p.second.timeUs);
    assertEquals(pos2, p.second.position);
  }

  @Test
  public void findsTheEntriesAroundATime() {
    // The arguments are positions {100, 200, 300}, times {10, 20, 30} and a duration of 40.
    SeekTable t = new SeekTable(new long[] {100, 200, 300}, new long[] {10, 20, 30}, 40);
    // The first timestamp is positive, so (0, 0) leads the table.
    assertPoints(t.getSeekPoints(5), 0, 0, 10, 100);
    // A negative time also lands on the leading (0, 0) entry.
    assertPoints(t.getSeekPoints(-5), 0, 0, 10, 100);
    assertPoints(t.getSeekPoints(20), 20, 200, 20, 200);
    // 25 lies between times 20 and 30, so the positions are 200 and 300.
    assertPoints(t.getSeekPoints(25), 20, 200, 30, 300);
    assertPoints(t.getSeekPoints(99), 30, 300, 30, 300);
    SeekTable fromZero = new SeekTable(new long[] {7, 8}, new long[] {0, 10}, 20);
    // The first time here is already 0, so no entry is added, and 3 lies between (0, 7) and (10,
    // 8).
    assertPoints(fromZero.getSeekPoints(3), 0, 7, 10, 8);
  }

  @Test
  public void emptyTableSeeksToStartAndLengthsMustMatch() {
    SeekTable t = new SeekTable(new long[0], new long[0], 5);
    assertFalse(t.isSeekable());
    assertSame(SeekPosition.START, t.getSeekPoints(3).first);
    assertThrows(IllegalArgumentException.class, () -> new SeekTable(new long[1], new long[2], 5));
  }
}
