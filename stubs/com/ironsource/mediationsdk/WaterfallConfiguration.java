// Stands in for IronSource's com.ironsource.mediationsdk.WaterfallConfiguration (a floor for the next load).
package com.ironsource.mediationsdk;

public final class WaterfallConfiguration {
    public static final Companion Companion = new Companion();
    public final double floor;

    public WaterfallConfiguration(double floor) {
        this.floor = floor;
    }

    public static final class Companion {
        public WaterfallConfigurationBuilder builder() {
            return new WaterfallConfigurationBuilder();
        }

        public WaterfallConfiguration empty() {
            return new WaterfallConfiguration(0.0);
        }
    }

    public static final class WaterfallConfigurationBuilder {
        public double floor;

        public WaterfallConfigurationBuilder setFloor(double floor) {
            this.floor = floor;
            return this;
        }

        public WaterfallConfiguration build() {
            return new WaterfallConfiguration(floor);
        }
    }
}
