// Stand-in for a Google Mobile Ads internal: the factory of the client info
package app.core;

public interface ClientInfoFactory {
    ClientInfo create();
}
