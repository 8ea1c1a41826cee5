// Stands in for kotlin.sequences.Sequence.
package app.core;

import java.util.Iterator;

public interface ItemSequence {
    Iterator iterator();
}
