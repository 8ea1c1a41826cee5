// Stands in for UMP's advertising id source (the context the id is looked up with).
package app.core;

import android.content.Context;

public class AdIdProvider {
    public Context context;
}
