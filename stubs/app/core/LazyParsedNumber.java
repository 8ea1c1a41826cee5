// Stands in for Gson's LazilyParsedNumber: a number kept as its text and parsed when read.
package app.core;

import java.math.BigDecimal;

/**
 * Unlike Gson's, this serializes as itself, not as a BigDecimal.
 */
public final class LazyParsedNumber extends Number {
    public final String value;

    public LazyParsedNumber(String value) {
        this.value = value;
    }

    @Override
    public final int intValue() {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            try {
                return (int) Long.parseLong(value);
            } catch (NumberFormatException e2) {
                return new BigDecimal(value).intValue();
            }
        }
    }

    @Override
    public final long longValue() {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return new BigDecimal(value).longValue();
        }
    }

    @Override
    public final float floatValue() {
        return Float.parseFloat(value);
    }

    @Override
    public final double doubleValue() {
        return Double.parseDouble(value);
    }

    @Override
    public final String toString() {
        return value;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof LazyParsedNumber && value.equals(((LazyParsedNumber) o).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
