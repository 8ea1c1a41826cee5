// Stands in for a zoom/scale interface of a bundled library merged into ModeProvider (which implements it with stubs).
package app.core;

public interface ScaleSpec {
    boolean setScale(float value);

    ScaleState getState();

    boolean isVisibleAt(float value);

    boolean isEmpty();

    float getScale();

    float getOffset();
}
