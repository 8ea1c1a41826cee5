/*
 * Describes one mediation network entry by network name, label, level and a raw settings string,
 * and derives keys and placement ids from them. getUnitKey joins network and label and also serves
 * as toString. equals and hashCode use only network and label, so two entries with the same names
 * match whatever their level or settings. The raw settings are parsed lazily into an AgentSettings
 * cached in parsedSettings. getVersion asks the global mediation registry for the adapter
 * registered under the network name.
 */
package com.velvovik.internal.mediation;

import com.velvovik.mediation.AdapterInfo;
import com.velvovik.mediation.AgentSettings;
import com.velvovik.mediation.MediationAdapter;
import com.velvovik.internal.services.SdkConfig;

import app.core.AdContext;
import app.core.Preconditions;
import app.core.SerializedName;

import org.json.JSONException;

public final class NetworkInfo implements AdapterInfo {

    @SerializedName("label")
    private String label;

    @SerializedName("net")
    private String net;

    @SerializedName("lvl")
    private int level;

    /**
     * Cache filled by getParsedSettings; it is public so callers can drop it, as
     * Waterfall.createAgent does by setting it to null after each agent creation.
     */
    public AgentSettings parsedSettings;

    /** The network's adapter, linked when the configuration is attached (MediationRegistry.attachNetwork). */
    public transient MediationAdapter adapter;

    @SerializedName("settings")
    private String settings;

    /**
     * Flag bit 1 blanks the network and bit 2 blanks the label. With flags 3, both become "".
     * Settings start empty, as no settings are given here.
     */
    public NetworkInfo(String network, String label, int flags) {
        String networkValue = (flags & 1) != 0 ? "" : network;
        String labelValue = (flags & 2) != 0 ? "" : label;
        String settingsValue = "";

        Preconditions.checkParameterNotNull(networkValue, "net");
        Preconditions.checkParameterNotNull(labelValue, "label");
        Preconditions.checkParameterNotNull(settingsValue, "settings");

        net = networkValue;
        this.label = labelValue;
        this.settings = settingsValue;
        level = 0;
    }

    public final String getUnitKey() {
        // Example: net "abc" with label "x" gives "abc_x"; with an empty label it is just "abc".
        return label.length() == 0 ? net : net + "_" + label;
    }

    public final String getNet() {
        return net;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * Returns null for any format not matched below, and for a banner whose size is null or whose
     * height is 49 or less; the label goes right after the format prefix.
     */
    public final String buildPlacementId(String label, int format, AdContext size, boolean allowMrec, boolean allowLeaderboard) {
        String prefix = null;
        String formatPrefix = null;
        switch(format) {
            case 2: {
                formatPrefix = "inter_";
                break;
            }
            case 4: {
                formatPrefix = "reward_";
                break;
            }
            case 64: {
                formatPrefix = "openapp_";
                break;
            }
            case 8: {
                formatPrefix = "native_";
                break;
            }
            case 1: {
                if(size != null) {
                    int height = size.height;
                    // Checked in this order: height 250 with allowMrec gives banner_<label>MREC
                    // even when the leaderboard test would also pass; height 90 and width 728 with
                    // allowLeaderboard gives banner_<label>LEAD; otherwise height 50 or more gives
                    // banner_<label>.
                    if(allowMrec && height > 249) {
                        prefix = "banner_" + label + "MREC";
                    } else if(allowLeaderboard && height > 89 && size.width >= 728) {
                        prefix = "banner_" + label + "LEAD";
                    } else if(height > 49) {
                        prefix = "banner_".concat(label);
                    }
                }
                break;
            }
            default: {
                // Native flag combined with the banner flag
                if((format & 8) == 8 && (format & ~8) == 1) {
                    formatPrefix = "banner_native_";
                }
                break;
            }
        }
        // The banner case never sets formatPrefix, so its prefix built above is kept.
        if(formatPrefix != null) {
            prefix = formatPrefix.concat(label);
        }
        return prefix;
    }

    /**
     * Parses only on the first call; if parsing throws JSONException nothing is cached, so the
     * next call tries again.
     */
    public final AgentSettings getParsedSettings() throws JSONException {
        AgentSettings settings = parsedSettings;
        if(settings == null) {
            settings = new AgentSettings(this.settings);
            parsedSettings = settings;
        }
        return settings;
    }

    /** The version of the network's adapter, or "" when none is registered. */
    public final String getVersion() {
        MediationAdapter registered = SdkConfig.mediationRegistry.findAdapter(net);
        return registered == null ? "" : registered.getAdapterVersion();
    }

    public final int getLevel() {
        return level;
    }

    public final String getSettings() {
        return settings;
    }

    @Override
    public final boolean equals(Object other) {
        boolean found = false;
        if(other instanceof NetworkInfo) {
            NetworkInfo info = (NetworkInfo) other;
            found = Preconditions.areEqual(net, info.net) && Preconditions.areEqual(label, info.label);
        }
        return found;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal entries always get equal
        // hash codes.
        return label.hashCode() + net.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return getUnitKey();
    }

}
