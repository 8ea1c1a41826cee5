// Stand-in for a Google Mobile Ads internal: the Clearcut logger handle (zzfpj)
package app.core;

public class LoggerHandle {
    public boolean enabled;
    public Client client;
    public interface Client {
        void setPayload(byte[] payload);
        void setEventFlags(int flags);
        void setEventCode(int code);
        void prepare();
        void send();
    }
}
