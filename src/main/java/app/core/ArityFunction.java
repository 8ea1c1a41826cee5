/*
 * Declares a Kotlin function type that reports how many arguments it accepts.
 */
package app.core;

public interface ArityFunction extends kotlin.Function {
    int getArity();
}
