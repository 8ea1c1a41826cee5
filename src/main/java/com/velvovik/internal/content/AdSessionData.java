/*
 * Fixed record of one impression, exposed through the Descriptor accessors. The constructors copy
 * fields from another Descriptor, scale the price and round it to six decimals, and rename AdMob
 * exchange units to DSPExchange. getWeight returns revenue times 1000, and the one-argument
 * constructor divides weight by 1000, so the two conversions cancel out.
 */
package com.velvovik.internal.content;

import com.velvovik.internal.services.AnalyticsService;
import com.velvovik.internal.services.SdkConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

import app.core.AdType;
import app.core.AdUnitIds;
import app.core.Descriptor;

public final class AdSessionData implements Descriptor {

    public final @NotNull AdType adType;
    public final @NotNull String identifier;
    public final @Nullable String extra;
    public final int sourceType;
    public final double revenue;
    public final @NotNull String networkName;

    public AdSessionData(@NotNull Descriptor ad) {
        // Weight is divided by 1000, so a weight of 2500 becomes a price of 2.5.
        this(ad, ad.getWeight() / 1000.0, ad.getCode());
    }

    public AdSessionData(@NotNull Descriptor ad, double price, int type) {
        AdType adType = ad.getState();
        String network = ad.getUrl();
        String identifier = ad.getLabel();
        String extra = ad.getHost();

        this.adType = adType;
        this.identifier = identifier;
        this.extra = extra;
        sourceType = type;
        // Source type 2 always carries zero revenue.
        if (type == 2) {
            revenue = 0.0;
        } else {
            AnalyticsService service = SdkConfig.analytics;
            int flags = service.flags;
            // The multiplier is 1 when flag 512 is clear and flag 128 or 256 is set; otherwise it
            // is priceMultiplier. Flags 128 give 1, while flags 128|512 use the multiplier.
            double multiplier = (flags & 512) != 512
                    && ((flags & 128) == 128 || (flags & 256) == 256)
                    ? 1f
                    : service.priceMultiplier;
            // Rounds to six decimals, so 0.12345678 becomes 0.123457.
            revenue = Math.rint(price * multiplier * 1e6) / 1e6;
        }
        // AdMob units that AdUnitIds recognises as exchange units are reported under DSPExchange.
        networkName = Objects.equals(network, "AdMob")
                                 && AdUnitIds.isExchangeUnit(this.identifier)
                ? "DSPExchange"
                : network;
    }

    @NotNull
    @Override
    public final String getLabel() {
        return identifier;
    }

    @Override
    public final int getCode() {
        return sourceType;
    }

    @NotNull
    @Override
    public final AdType getState() {
        return adType;
    }

    @NotNull
    @Override
    public final String getUrl() {
        return networkName;
    }

    @Nullable
    @Override
    public final String getHost() {
        return extra;
    }

    @Override
    public final double getWeight() {
        // Multiplying by 1000 reverses the division in the one-argument constructor.
        return revenue * 1000.0;
    }
}
