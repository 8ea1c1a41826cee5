/*
 * Collects listeners and request options for a native ad loader, then builds the loader. The
 * setters put listeners into the mediation set and options into one AdRequestConfig. zze works out
 * the requested format ids and custom template ids from the registered listeners, fills in a
 * default ad size if none was given, and passes everything to a new NativeAdLoader. Setters
 * therefore have to run before zze for their values to reach the loader's request.
 */
package app.core;

import android.content.Context;

import androidx.collection.SimpleArrayMap;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzbh;
import com.google.android.gms.ads.internal.client.zzbn;
import com.google.android.gms.ads.internal.client.zzbp;
import com.google.android.gms.ads.internal.client.zzcf;
import com.google.android.gms.ads.internal.client.zzfl;
import com.google.android.gms.ads.internal.client.zzq;

import java.util.ArrayList;

public final class AdLoaderBuilderHolder extends zzbp {
    public zzbh adListener;
    public final AdClientEnvironment clientEnv;
    public final Context context;
    public final AdRequestConfig requestConfig;
    public final com.velvovik.internal.integration.i mediationSet;

    public AdLoaderBuilderHolder(AdClientComponent clientComponent, Context context, String adUnitId) {
        this.requestConfig = new AdRequestConfig();
        this.mediationSet = new com.velvovik.internal.integration.i(4);
        this.clientEnv = clientComponent;
        // The ad unit id is fixed at construction; no setter changes it.
        this.requestConfig.adUnitId = adUnitId;
        this.context = context;
    }

    @Override
    public final zzbn zze() {
        com.velvovik.internal.integration.i listenerSet = this.mediationSet;
        listenerSet.getClass();
        // Which formats get requested is decided from this AdLoaderListeners, built from the
        // mediation set as it stands when zze runs.
        AdLoaderListeners listeners = new AdLoaderListeners(listenerSet);
        // Ids of the ad formats that have a listener registered
        ArrayList arrayList = new ArrayList();
        if (listeners.unifiedNativeListener != null) {
            arrayList.add(Integer.toString(6));
        }
        if (listeners.appInstallListener != null) {
            arrayList.add(Integer.toString(1));
        }
        if (listeners.contentListener != null) {
            arrayList.add(Integer.toString(2));
        }
        SimpleArrayMap simpleArrayMap = listeners.customTemplateListeners;
        // One id covers all custom templates: with two templates registered, the list gains a
        // single "3", while both template ids go to customTemplateIds below.
        if (!simpleArrayMap.isEmpty()) {
            arrayList.add(Integer.toString(3));
        }
        if (listeners.instreamAdListener != null) {
            arrayList.add(Integer.toString(7));
        }
        AdRequestConfig config = this.requestConfig;
        config.adTypes = arrayList;
        int size = simpleArrayMap.size();
        ArrayList arrayList2 = new ArrayList(size);
        // Template ids are copied in the map's index order, so customTemplateIds is empty when no
        // template was registered.
        for (int i = 0; i < simpleArrayMap.size(); i++) {
            arrayList2.add((String) simpleArrayMap.keyAt(i));
        }
        config.customTemplateIds = arrayList2;
        // The default size is used only when zzj never supplied one.
        if (config.adSize == null) {
            config.adSize = zzq.zzc();
        }
        // adListener is null here unless zzl was called first.
        return new NativeAdLoader(this.context, this.clientEnv, this.requestConfig, listeners, this.adListener);
    }

    @Override
    public final void zzh(String templateId, CustomTemplateListener templateListener, CustomClickListener clickListener) {
        com.velvovik.internal.integration.i listenerSet = this.mediationSet;
        ((SimpleArrayMap) listenerSet.f).put(templateId, templateListener);
        // The template listener always replaces any earlier one for the same id, but a null click
        // listener leaves an earlier click listener for that id in place.
        if (clickListener != null) {
            ((SimpleArrayMap) listenerSet.g).put(templateId, clickListener);
        }
    }

    @Override
    public final void zzj(PublisherAdViewListener publisherAdViewListener, zzq zzq) {
        // A second call replaces both the publisher listener and the ad size.
        this.mediationSet.d = publisherAdViewListener;
        this.requestConfig.adSize = zzq;
    }

    @Override
    public final void zzm(AdManagerAdViewOptions adManagerAdViewOptions) {
        AdRequestConfig config = this.requestConfig;
        config.adManagerAdViewOptions = adManagerAdViewOptions;
        // Null options still overwrite the stored options, yet manualImpressionsEnabled keeps its
        // earlier value; zzm and zzp both write that flag, so whichever is called later wins.
        if (adManagerAdViewOptions != null) {
            config.manualImpressionsEnabled = adManagerAdViewOptions.getManualImpressionsEnabled();
        }
    }

    @Override
    public final void zzn(MediaAdOptions mediaAdOptions) {
        AdRequestConfig config = this.requestConfig;
        config.mediaAdOptions = mediaAdOptions;
        // Each call sets videoOptions to this same fixed value, replacing any earlier one.
        config.videoOptions = new zzfl(false, true, false);
    }

    @Override
    public final void zzp(PublisherAdViewOptions publisherAdViewOptions) {
        AdRequestConfig config = this.requestConfig;
        config.publisherAdViewOptions = publisherAdViewOptions;
        // As in zzm, null leaves the impression flag and publisherListener unchanged.
        if (publisherAdViewOptions != null) {
            config.manualImpressionsEnabled = publisherAdViewOptions.zzc();
            config.publisherListener = publisherAdViewOptions.zza();
        }
    }

    @Override
    public final void zzf(AppInstallAdListener appInstallAdListener) {
        // Each format listener setter fills one slot, so calling it again replaces the previous
        // listener.
        this.mediationSet.a = appInstallAdListener;
    }

    @Override
    public final void zzg(ContentAdListener contentAdListener) {
        this.mediationSet.b = contentAdListener;
    }

    @Override
    public final void zzi(InstreamAdListener instreamAdListener) {
        this.mediationSet.e = instreamAdListener;
    }

    @Override
    public final void zzk(UnifiedNativeAdListener unifiedNativeAdListener) {
        this.mediationSet.c = unifiedNativeAdListener;
    }

    @Override
    public final void zzl(zzbh zzbh) {
        this.adListener = zzbh;
    }

    @Override
    public final void zzo(NativeAdSettings nativeAdSettings) {
        this.requestConfig.nativeAdOptions = nativeAdSettings;
    }

    @Override
    public final void zzq(zzcf zzcf) {
        this.requestConfig.clientCallback = zzcf;
    }
}
