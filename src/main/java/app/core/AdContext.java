package app.core;

/** The SDK's banner size in dp (the GMA ad context SignalsBundle receives has this name too). */
public class AdContext {

    public final int width;
    public final int height;

    public AdContext(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        // Width and height in dp, e.g. 320x50.
        return width + "x" + height;
    }
}
