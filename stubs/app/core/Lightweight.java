// Stands in for Firebase's @Lightweight executor qualifier.
package app.core;

public @interface Lightweight {
}
