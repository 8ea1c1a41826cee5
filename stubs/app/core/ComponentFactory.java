// Stands in for Firebase components' ComponentFactory (create from a container; renamed build/provide per file) and for
// the default-instance accessor and ad component factory that other fragments call by the same name.
package app.core;

public interface ComponentFactory {
    static ProtoBase create() {
        return ProtoMessage.getDefaultInstance();
    }

    default Object build(com.velvovik.internal.integration.i container) {
        return provide(container);
    }

    default Object provide(com.velvovik.internal.integration.i container) {
        return build(container);
    }

    default AdComponent create(AdRequestContext context, CallbackHolder callback) {
        throw new UnsupportedOperationException();
    }
}
