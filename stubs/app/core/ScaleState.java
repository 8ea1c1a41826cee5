// Stands in for the state type of the zoom/scale interface merged into ModeProvider.
package app.core;

public interface ScaleState {
}
