// Stands in for Firebase components' Qualified (a type under a qualifier annotation; also named ExecutorKey).
package app.core;

public final class QualifiedKey {
    public final Class qualifier;
    public final Class type;

    public QualifiedKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof QualifiedKey && ((QualifiedKey) o).qualifier == qualifier && ((QualifiedKey) o).type == type;
    }

    @Override
    public final int hashCode() {
        return type.hashCode() * 1000003 ^ qualifier.hashCode();
    }
}
