package core;

import com.velvovik.internal.MediationConfig;
import com.velvovik.internal.impl.InvalidAdapter;
import com.velvovik.internal.mediation.NetworkInfo;
import com.velvovik.mediation.MediationAdapter;

import java.util.HashMap;

/**
 * The network adapters by name. An adapter class is found by name; a name without a class is
 * kept as null so it is looked up once.
 */
public final class MediationRegistry {

    /** Adapter classes by network name; tests and apps may register more. */
    public static final HashMap<String, String> classes = new HashMap<>();

    static {
        classes.put("AdMob", "com.velvovik.adapters.admob.AdMobNetworkAdapter");
        classes.put("IronSource", "com.velvovik.adapters.ironsource.IronSourceNetworkAdapter");
        classes.put("Mintegral", "com.velvovik.adapters.mintegral.MintegralNetworkAdapter");
        classes.put("UnityAds", "com.velvovik.adapters.unity.UnityNetworkAdapter");
        classes.put("PSVTarget", "com.velvovik.adapters.promo.PromoMediationAdapter");
    }

    public final HashMap<String, MediationAdapter> adapters = new HashMap<>();

    /**
     * Synchronized on the registry, the same lock attachNetwork holds when it writes to adapters.
     */
    public final synchronized MediationAdapter findAdapter(String name) {
        return adapters.get(name);
    }

    public static MediationAdapter createAdapter(String name) throws Exception {
        String className = classes.get(name);
        // A name not in the map gets a class name built from it: "Foo" gives package segment "foo"
        // and class "FooAdapter". A null name throws.
        if (className == null) className = "com.velvovik.adapters." + name.toLowerCase() + "." + name + "Adapter";
        // The class needs a public no-argument constructor; a missing class or constructor is
        // thrown to the caller.
        return (MediationAdapter) Class.forName(className).getConstructor().newInstance();
    }

    /** Gives the adapter its configuration; a failing adapter becomes an InvalidAdapter. */
    public static void attachNetwork(NetworkInfo info, MediationConfig config, MediationAdapter adapter) {
        info.adapter = adapter;
        try {
            // Even an Error is caught. info keeps the failing adapter, while the registry gets an
            // InvalidAdapter under the network's name.
            adapter.prepareSettings(info);
        } catch (Throwable e) {
            MediationRegistry registry = com.velvovik.internal.services.SdkConfig.mediationRegistry;
            synchronized (registry) {
                registry.adapters.put(info.getNet(), new InvalidAdapter(info.getNet(), e.toString()));
            }
        }
    }
}
