// Stands in for Firebase messaging's SharedPreferencesQueue (a queue saved as one separated string).
package app.core;

import android.content.SharedPreferences;
import java.util.ArrayDeque;

public final class PreferencesQueue {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public SharedPreferences preferences;
    public String queueName;
    public String separator;
}
