// Stands in for datatransport cct's AndroidClientInfo (nothing builds one here; ClientInfoImpl only compares it).
package app.core;

public final class AndroidClientInfo {
}
