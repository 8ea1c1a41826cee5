// Stands in for the library type taken by PromoFileCache's merged (PromoSource) constructor; no caller builds one.
package app.core;

public interface PromoSource {
}
