// Stands in for Kotlin stdlib's ScreenFloatValueRegEx (kotlin.text), renamed by the minifier: the pattern that a
// text must match to parse as a double.
package core;

import java.util.regex.Pattern;

public enum PricePatterns {
    DOUBLE("[\\x00-\\x20]*[+-]?(NaN|Infinity|((\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?)|(0[xX]\\p{XDigit}+(\\.\\p{XDigit}*)?[pP][+-]?\\d+))[fFdD]?[\\x00-\\x20]*");

    public final Pattern pattern;

    PricePatterns(String regex) {
        pattern = Pattern.compile(regex);
    }
}
