// Stands in for Firebase's @Blocking executor qualifier.
package app.core;

public @interface Blocking {
}
