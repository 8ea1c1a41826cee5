// Stands in for UMP's store of the keys written through the JavaScript "write" action.
package app.core;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PrefsHolder {
    public SharedPreferences prefs;
    public Set<String> writtenKeys = new HashSet<>();

    /** The written keys with the values this holder's preferences keep for them. */
    public Map getStoredValues() {
        Map values = new HashMap();
        Map all = prefs.getAll();
        for (String key : writtenKeys) {
            values.put(key, all.get(key));
        }
        return values;
    }
}
