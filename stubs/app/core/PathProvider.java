// Stands in for Lottie's PathContent.
package app.core;

import android.graphics.Path;
import java.util.List;

public interface PathProvider {
    void setContents(List contentsBefore, List contentsAfter);

    String getName();

    Path getPath();
}
