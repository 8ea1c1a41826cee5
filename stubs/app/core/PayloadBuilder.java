// Stands in for the generated builder of Payload.
package app.core;

public interface PayloadBuilder {
    Object build();
}
