// Stands in for Firebase's @Background executor qualifier.
package app.core;

public @interface Background {
}
