// Stands in for Firebase's @UiThread executor qualifier.
package app.core;

public @interface UiThread {
}
