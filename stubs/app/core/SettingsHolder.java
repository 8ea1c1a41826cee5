// Stands in for the settings type of ModeProvider's (SettingsHolder) constructor; never built here.
package app.core;

public final class SettingsHolder {
}
