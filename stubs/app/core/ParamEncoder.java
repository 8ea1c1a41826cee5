// Stands in for the encoder that turns request parameters into a URL.
package app.core;

import java.util.HashMap;

public interface ParamEncoder {
    String encode(HashMap params);
}
