// Stand-in for a Google Mobile Ads internal: the AdChoices icon base (zzbgt)
package app.core;

import java.util.List;


public abstract class BaseLegend {
    public abstract String getTitle();
    public abstract List getItems();
}
