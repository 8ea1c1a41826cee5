// Stands in for a Play services SafeParcelable entry type carried in arrays.
package app.core;

import android.os.Parcelable;

public interface Item extends Parcelable {
}
