// Stands in for Lottie's network FileExtension.
package app.core;

public enum ContentType {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    ContentType(String extension) {
        this.extension = extension;
    }

    public final String tempExtension() {
        return ".temp" + extension;
    }
}
