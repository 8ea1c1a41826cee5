/*
 * Immutable pair of two strings, each set once by the constructor.
 */
package app.core;

public final class StringPair
{
    public StringPair(final String first, final String repeat, final String second) {
        this.first = first;
        this.second = second;
    }
    
    public final String first;
    
    public final String second;
}
