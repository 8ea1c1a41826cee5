// Stands in for a generated message that is also written as a SafeParcelable field.
package app.core;

import android.os.Parcelable;

public interface Payload extends Parcelable {
}
