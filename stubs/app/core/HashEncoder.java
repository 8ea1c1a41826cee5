// Stand-in for a Google Mobile Ads internal: a shingle hash encoder (zzaxt)
package app.core;

public interface HashEncoder {
    byte[] encode(long hash);
}
