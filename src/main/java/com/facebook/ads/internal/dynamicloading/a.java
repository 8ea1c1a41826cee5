/*
 * An invocation handler that answers every call on a dynamic proxy with a default value while
 * recording which ads and listeners belong to which proxies. A void call matching a method in list
 * a or c asks DynamicLoaderFallback to report an error for the proxy, using map b. Other primitive
 * calls get their zero value, and String calls get an empty string. Object calls get back the same
 * proxy or a new proxy that shares this handler and its maps. Along the way, maps b and e and the
 * SDK's static listener map are filled. The nested class reaches the SDK's private static members
 * by reflection on each use.
 */
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class a implements InvocationHandler {
    public final Map b;
    public final List a;
    public final List c;
    public final List d;
    public final Map e;
    public final List f;
    public final List g;
    public final Method h;
    public final Method i;

    public a(ArrayList arraylist, HashMap hashmap, ArrayList arraylist1, ArrayList arraylist2, HashMap hashmap1, ArrayList arraylist3, ArrayList arraylist4,
             Method loadMethod, Method showMethod) {
        a = arraylist;
        b = hashmap;
        c = arraylist1;
        d = arraylist2;
        e = hashmap1;
        f = arraylist3;
        g = arraylist4;

        this.h = loadMethod;
        this.i = showMethod;
    }

    @Override
    public final Object invoke(Object o, Method method, Object[] objectArray) {
        Object obj;
        // Primitive return types, including void, are settled here. Because toString returns
        // String, it gets the empty string further down.
        if (method.getReturnType().isPrimitive()) {
            if (method.getReturnType().equals(Void.TYPE)) {
                // Stop at the first matching method whose error was reported
                for (Object voidMiethod : a) {
                    Method m = (Method) voidMiethod;
                    if (!DynamicLoaderFallback.equalsMethods(method, m)) {
                        continue;
                    }
                    if (DynamicLoaderFallback.reportError(o, b)) {
                        break;
                    }
                }
                // List c is scanned even when the loop over list a has already reported an error.
                for (Object voidListenerMiethod : c) {
                    Method m = (Method) voidListenerMiethod;
                    if (!DynamicLoaderFallback.equalsMethods(method, m)) {
                        continue;
                    }
                    if (DynamicLoaderFallback.reportError(o, b)) {
                        break;
                    }
                }

                // A proxy call declared void must return null.
                return null;
            } else {
                // A new one-element array of a primitive type holds that type's default, so an int
                // method returns 0, a boolean method false, and a hashCode call 0.
                return Array.get(Array.newInstance(method.getReturnType(), 1), 0);
            }
        }

        if (method.getReturnType().equals(String.class)) {
            return "";
        } else {
            // A proxy always implements at least one interface. When a method returns that same
            // interface, the call gets the same proxy, so chained calls stay on one object.
            if (method.getReturnType().equals(o.getClass().getInterfaces()[0])) {
                obj = o;
            } else {
                Class[] clsArr = {method.getReturnType()};
                // The new proxy uses this handler, so its calls come back here and share the same
                // lists and maps.
                obj = Proxy.newProxyInstance(DynamicLoaderFallback.class.getClassLoader(), clsArr, this);
            }
            for (Object adListenerMiethod : d) {
                Method m = (Method) adListenerMiethod;
                if (!DynamicLoaderFallback.equalsMethods(method, m)) {
                    continue;
                }
                // Here o was recorded earlier as the child of some parent in e, and the listener
                // is stored under that parent. The cast throws ClassCastException if the first
                // argument is not an AdListener.
                DynamicLoaderFallback.sApiProxyToAdListenersMap.put(e.get(o), (AdListener) objectArray[0]);
                break;
            }

            for (Object proxyTargetMiethod : f) {
                Method m = (Method) proxyTargetMiethod;
                if (!DynamicLoaderFallback.equalsMethods(method, m)) {
                    continue;
                }
                // Links the returned proxy to the proxy that made it. With no break, a repeated
                // match only writes the same key again.
                e.put(obj, o);
            }

            for (Object adMiethod : g) {
                Method m = (Method) adMiethod;
                if (!DynamicLoaderFallback.equalsMethods(method, m)) {
                    continue;
                }
                int iter = 0;
                // Every Ad argument is mapped to the returned object, so with two Ad arguments the
                // later one wins.
                while (iter < objectArray.length) {
                    Object obj2 = objectArray[iter];
                    if (obj2 instanceof Ad) {
                        b.put(obj, (Ad) obj2);
                    }
                    iter++;
                }
            }

            // The load and show methods both take the Ad at index 0 and the key at index 1. Each
            // is checked separately.
            if (DynamicLoaderFallback.equalsMethods(method, h)) {
                b.put(objectArray[1], (Ad) objectArray[0]);
            }

            if (DynamicLoaderFallback.equalsMethods(method, i)) {
                b.put(objectArray[1], (Ad) objectArray[0]);
            }
            return obj;
        }
    }

    /**
     * The SDK's DynamicLoaderFallback keeps these helpers private; this shadow reaches them by reflection.
     */
    static final class DynamicLoaderFallback {
        /**
         * Read once, when the class initialises, through call with null types, which means a field
         * read.
         */
        static final Map sApiProxyToAdListenersMap = (Map) call("sApiProxyToAdListenersMap", null);

        static boolean equalsMethods(Method m1, Method m2) {
            return (Boolean) call("equalsMethods", new Class[]{Method.class, Method.class}, m1, m2);
        }

        static boolean reportError(Object proxy, Map map) {
            return (Boolean) call("reportError", new Class[]{Object.class, Map.class}, proxy, map);
        }

        /**
         * With null types, call reads the named static field; otherwise it invokes the named
         * static method with those parameter types. The lookup runs again on every call. Any
         * reflective failure, including an exception thrown inside the invoked method, comes out
         * as IllegalStateException.
         */
        static Object call(String name, Class[] types, Object... args) {
            try {
                Class c = Class.forName("com.facebook.ads.internal.dynamicloading.DynamicLoaderFallback");
                java.lang.reflect.AccessibleObject member = types == null ? c.getDeclaredField(name) : c.getDeclaredMethod(name, types);
                member.setAccessible(true);
                return types == null ? ((java.lang.reflect.Field) member).get(null) : ((Method) member).invoke(null, args);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
