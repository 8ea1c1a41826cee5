/*
 * Binder-capable callback interface whose single method receives a raw List.
 */
package app.core;

import android.os.IInterface;

import java.util.List;

public interface ItemsCallback extends IInterface {
    void onItemsLoaded(List list);
}
