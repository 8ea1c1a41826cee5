// Stands in for FirebaseApp (only its persistence key is read).
package app.core;

public class AppInfo {
    public String key;

    public final String getKey() {
        return key;
    }
}
