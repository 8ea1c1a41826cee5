// Stands in for the step that adds common parameters to a request.
package app.core;

import java.util.HashMap;

public interface ParamEnricher {
    void addParams(HashMap params);
}
