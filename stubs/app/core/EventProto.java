// Stand-in for a Google Mobile Ads internal: a logged event message
package app.core;

public interface EventProto {
    byte[] toByteArray();
}
