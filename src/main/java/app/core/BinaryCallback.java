/*
 * Declares a two-argument callback that takes and returns untyped objects.
 */
package app.core;

public interface BinaryCallback extends kotlin.Function
{
    Object invoke(final Object first, final Object second);
}
