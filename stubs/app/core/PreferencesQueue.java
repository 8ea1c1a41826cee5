// Stands in for Firebase messaging's SharedPreferencesQueue (a queue saved as one separated string).
package app.core;

import android.content.SharedPreferences;
import java.util.ArrayDeque;

public final class PreferencesQueue {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String queueName;
    public final String separator;

    public PreferencesQueue(SharedPreferences preferences, String queueName, String separator) {
        this.preferences = preferences;
        this.queueName = queueName;
        this.separator = separator;
    }
}
