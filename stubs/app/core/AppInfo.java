// Stands in for FirebaseApp (only its persistence key is read).
package app.core;

public class AppInfo {
    public final String key;

    public AppInfo(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
