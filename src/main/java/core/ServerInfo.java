package core;

/** Where a server list sits in an answer: the app's id and the key of the list. */
public final class ServerInfo {
    public final String appId;
    public final String listKey;

    /**
     * Both values are stored as given; listKey is read as the key of a JSON array.
     */
    public ServerInfo(String appId, String listKey) {
        this.appId = appId;
        this.listKey = listKey;
    }
}
