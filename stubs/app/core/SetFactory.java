// Stand-in for a Google Mobile Ads internal: a set factory (SetFactory)
package app.core;

import java.util.Set;


public interface SetFactory {
    Set create();
}
