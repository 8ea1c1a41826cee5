// Stands in for datatransport cct's abstract ClientInfo.
package app.core;

public abstract class ClientInfoBase {
}
