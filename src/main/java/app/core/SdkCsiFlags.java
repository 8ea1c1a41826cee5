/*
 * Defines two flags: a string flag for the server and a boolean enable flag that defaults to
 * false.
 */
package app.core;

public abstract class SdkCsiFlags {
	public static final AdsFlag SDK_CSI_SERVER = AdsFlag.ofString("gads:sdk_csi_server", "");
	public static final AdsFlag SDK_CSI_ENABLED = AdsFlag.ofBoolean("gads:enabled_sdk_csi", false);
}
