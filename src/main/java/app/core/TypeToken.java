/*
 * Represents a Java Type in canonical form together with its raw class. Equality and hash code are
 * based on the canonical type.
 */
package app.core;

import java.lang.reflect.Type;

public final class TypeToken {
    public final int hash;
    public final Type resolvedType;
    public final Class rawClass;

    /**
     * A null type fails at once through getClass. The hash is computed once, since the type is
     * final.
     */
    public TypeToken(Type type) {
        type.getClass();
        this.resolvedType = Types.canonicalize(type);
        this.rawClass = Types.getRawType(this.resolvedType);
        this.hash = this.resolvedType.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares canonical types with Types.typesEqual rather than by reference.
        return (obj instanceof TypeToken) && Types.typesEqual(this.resolvedType, ((TypeToken) obj).resolvedType);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return Types.typeToString(this.resolvedType);
    }
}
