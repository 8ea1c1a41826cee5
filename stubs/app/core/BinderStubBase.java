// Stand-in for a Google Mobile Ads internal: the binder stub base of listener stubs (zzayc)
package app.core;

public abstract class BinderStubBase extends BinderStub {
    public BinderStubBase(String descriptor) { super(descriptor); }
}
