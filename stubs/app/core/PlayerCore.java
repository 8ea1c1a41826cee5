// Stands in for ExoPlayer's player state holder (the flags it reads).
package app.core;

public final class PlayerCore {
    public static int stateFlags;
}
