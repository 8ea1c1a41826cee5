// Stands in for the app set id fetcher of Play services that retries through its AppSetIdClient.
package app.core;

import com.google.android.gms.appset.AppSetIdClient;

public class AppSetIdFetcher {
    public AppSetIdClient client;
}
