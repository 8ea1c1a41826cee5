// Stands in for Play services' ICertData (a signing certificate behind a binder).
package app.core;

import android.os.RemoteException;

public interface CertData {
    WrappedObject getCertificate() throws RemoteException;

    int getCertificateVersion() throws RemoteException;
}
