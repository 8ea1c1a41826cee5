package com.velvovik.adapters;

/**
 * Keeps Audience Network's data processing options (for example "LDU" with a country and a state
 * code) for the network's requests; audience-network-sdk 5.8.0 has no setter of its own.
 */
public final class AudienceNetworkSettings {
    /**
     * Empty until setDataProcessingOptions is called.
     */
    public static String[] dataProcessingOptions = new String[0];
    public static int dataProcessingCountry;
    public static int dataProcessingState;

    public static void setDataProcessingOptions(String[] options, int country, int state) {
        // The array is stored as given, so later changes by the caller show through.
        dataProcessingOptions = options;
        dataProcessingCountry = country;
        dataProcessingState = state;
    }
}
