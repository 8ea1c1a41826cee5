// Stands in for Gson's JsonElement.
package app.core;

public abstract class JsonValue {
}
