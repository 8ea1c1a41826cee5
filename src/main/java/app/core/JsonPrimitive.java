/*
 * Immutable JSON scalar holding a Number, String or Boolean. Numbers compare by value rather than
 * by Java type: two integral types match by their long values, and any other pair of numbers
 * matches by double value, with NaN equal to NaN. Strings and booleans use their own equals.
 * getAsString renders any of the three kinds as text.
 */
package app.core;

import java.io.Serializable;
import java.math.BigInteger;

public final class JsonPrimitive extends JsonValue {
    public final Serializable value;

    public JsonPrimitive(Number number) {
        // getClass() is called only to throw NullPointerException on a null argument. All three
        // constructors do this, so value is never null.
        number.getClass();
        this.value = number;
    }

    public JsonPrimitive(String str) {
        str.getClass();
        this.value = str;
    }

    public final Number getAsNumber() {
        Serializable serializable = this.value;
        // A String value is wrapped in LazyParsedNumber rather than parsed here. A Boolean value
        // fails the cast with ClassCastException.
        return serializable instanceof String ? new LazyParsedNumber((String) serializable) : (Number) serializable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JsonPrimitive.class != obj.getClass()) {
            return false;
        }
        JsonPrimitive jsonPrimitive = (JsonPrimitive) obj;
        Serializable serializable = this.value;
        Serializable serializable2 = jsonPrimitive.value;
        if (serializable == null) {
            return serializable2 == null;
        }
        // Example: Integer 5 and Long 5 are both integral, so they compare as 5L == 5L and are
        // equal.
        if (isIntegral(this) && isIntegral(jsonPrimitive)) {
            return getAsNumber().longValue() == jsonPrimitive.getAsNumber().longValue();
        }
        if (!(serializable instanceof Number) || !(serializable2 instanceof Number)) {
            return serializable.equals(serializable2);
        }
        // Example: Integer 2 and Double 2.0 reach this point, compare as 2.0 == 2.0 and are equal.
        double dDoubleValue = getAsNumber().doubleValue();
        double dDoubleValue2 = jsonPrimitive.getAsNumber().doubleValue();
        return dDoubleValue == dDoubleValue2 || (Double.isNaN(dDoubleValue) && Double.isNaN(dDoubleValue2));
    }

    @Override
    public final int hashCode() {
        long jDoubleToLongBits;
        Serializable serializable = this.value;
        if (serializable == null) {
            return 31;
        }
        if (isIntegral(this)) {
            jDoubleToLongBits = getAsNumber().longValue();
        } else {
            if (!(serializable instanceof Number)) {
                return serializable.hashCode();
            }
            jDoubleToLongBits = Double.doubleToLongBits(getAsNumber().doubleValue());
        }
        // Folds the 64 bits to 32 by XOR of the high and low halves, so an integral 7 hashes to 7.
        return (int) (jDoubleToLongBits ^ (jDoubleToLongBits >>> 32));
    }

    public final String getAsString() {
        Serializable serializable = this.value;
        if (serializable instanceof Number) {
            return getAsNumber().toString();
        }
        if (serializable instanceof Boolean) {
            return ((Boolean) serializable).toString();
        }
        return (String) serializable;
    }

    public JsonPrimitive(Boolean bool) {
        bool.getClass();
        this.value = bool;
    }

    public static boolean isIntegral(JsonPrimitive jsonPrimitive) {
        Serializable serializable = jsonPrimitive.value;
        if (!(serializable instanceof Number)) {
            return false;
        }
        Number number = (Number) serializable;
        // Only these five types count as integral. Float, Double and BigDecimal do not, even when
        // they hold a whole number.
        return (number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte);
    }
}
