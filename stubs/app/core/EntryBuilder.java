// Stands in for the generated builder of Entry.
package app.core;

public interface EntryBuilder {
    Object build();
}
