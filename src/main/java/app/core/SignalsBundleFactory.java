/*
 * Builds a SignalsBundle from ten providers each time get is called. The providers are read in
 * different ways: the first and the last three through get, the second through provide, and the
 * third to seventh by reading value fields directly, two of them through a nested source. The
 * casts assume each field still holds its constructor parameter's module type.
 */
package app.core;

import android.view.ViewGroup;

public final class SignalsBundleFactory implements ProviderFactory {

    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;
    public final ValueProvider thirdProvider;
    public final ValueProvider fourthProvider;
    public final ValueProvider fifthProvider;
    public final ValueProvider sixthProvider;
    public final ValueProvider seventhProvider;
    public final ValueProvider eighthProvider;
    public final ValueProvider ninthProvider;
    public final ValueProvider tenthProvider;

    public SignalsBundleFactory(ScopedProvider first,
                     ConfigModule second,
                     ParamsModule third,
                     ListenerModule fourth,
                     EventModule fifth,
                     RendererModule sixth,
                     ContainerModule seventh,
                     ValueProvider eighth,
                     ValueProvider ninth,
                     ValueProvider tenth) {
        firstProvider = first;
        secondProvider = second;
        thirdProvider = third;
        fourthProvider = fourth;
        fifthProvider = fifth;
        sixthProvider = sixth;
        seventhProvider = seventh;
        eighthProvider = eighth;
        ninthProvider = ninth;
        tenthProvider = tenth;
    }

    @Override
    public final SignalsBundle get() {
        // Each call builds a new bundle, and the fields read directly are taken as they stand at
        // that moment.
        return new SignalsBundle((AdContext) firstProvider.get(),
                ((ConfigModule)secondProvider).provide(),
                ((ParamsModule)thirdProvider).value,
                ((ListenerModule)fourthProvider).value,
                ((EventModule)fifthProvider).value,
                ((Renderer)((RendererModule)sixthProvider).source.value),
                ((ViewGroup)((ContainerModule)seventhProvider).source.value),
                (LoadListener)eighthProvider.get(),
                (AdMonitor)ninthProvider.get(),
                (SignalCollector)tenthProvider.get());
    }
}
