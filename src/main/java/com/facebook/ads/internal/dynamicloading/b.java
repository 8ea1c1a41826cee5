/*
 * Builds a proxy of the requested interface, and every call on it goes to one handler constructed
 * with this instance.
 */
package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import core.MethodInvocationHandler;

public final class b {
    public Method a;
    public final MethodInvocationHandler b = new MethodInvocationHandler(this);

    public final Object a(Class cls) {
        return cls.cast(Proxy.newProxyInstance(DynamicLoaderFallback.class.getClassLoader(), new Class[]{cls}, this.b));
    }
}
