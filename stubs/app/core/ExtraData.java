// Stands in for a UMP data object supplied alongside the consent signals.
package app.core;

public interface ExtraData {
}
