// Stand-in for a Google Mobile Ads internal: the module giving the context
package app.core;

import android.content.Context;


public interface ContextFactory extends ValueProvider {
    Context provide();
}
