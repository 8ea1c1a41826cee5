/*
 * Exercises ProtoBuilder's copy-on-write behaviour. A built ProtoRecord is immutable. Later
 * setters and list additions go into a new record that starts from the built one, and the default
 * instance has an empty name and no items. A MessageBuilder given a mutable record must refuse it.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class MessageBuilderTest {
  @Test
  public void editsAfterBuildGoToACopyAndLeaveBuiltMessagesAlone() {
    ProtoBuilder b = new ProtoBuilder();
    b.setName("a");
    b.addAllItems(new ArrayList(Arrays.asList("x")));
    ProtoRecord first = (ProtoRecord) b.build();
    assertFalse(first.isMutable());
    // These edits must not reach first: it keeps timestamp 0 and items [x], while second gets 5
    // and [x, y].
    b.setTimestamp(5L);
    b.addAllItems(new ArrayList(Arrays.asList("y")));
    ProtoRecord second = (ProtoRecord) b.build();

    assertNotSame(first, second);
    assertEquals(0L, first.timestamp);
    assertEquals(Arrays.asList("x"), first.items);
    assertEquals("a", second.getName());
    assertEquals(5L, second.timestamp);
    assertEquals(Arrays.asList("x", "y"), second.items);
    assertEquals("", ProtoRecord.getDefaultInstance().getName());
    assertTrue(ProtoRecord.getDefaultInstance().items.isEmpty());
  }

  @Test
  public void refusesAMutableDefaultInstance() {
    assertThrows(IllegalArgumentException.class, () -> new MessageBuilder(new ProtoRecord()) {});
  }
}
