// Stands in for Tink's global crypto settings (only the mode is read).
package app.core;

public final class CryptoSettings {
    public static int mode;
}
