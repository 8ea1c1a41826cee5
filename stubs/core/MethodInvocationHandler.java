// Stands in for Audience Network's DynamicLoaderFallback$SimpleMethodCaptor$1 (renamed): the proxy handler that
// records the last method called on a b-made proxy.
package core;

import com.facebook.ads.internal.dynamicloading.b;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class MethodInvocationHandler implements InvocationHandler {
    public final b captor;

    public MethodInvocationHandler(b captor) {
        this.captor = captor;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        captor.a = method;
        return null;
    }
}
