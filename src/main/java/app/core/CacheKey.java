/*
 * Immutable key made of a string, which may be null, and two flags; equals and hashCode both use
 * all three fields, so equal keys hash alike.
 */
package app.core;

import android.text.TextUtils;

public final class CacheKey {

  public final String key;

  public final boolean flagOne;

  public final boolean flagTwo;

  public CacheKey(String key, boolean flagOne, boolean flagTwo) {
    this.key = key;
    this.flagOne = flagOne;
    this.flagTwo = flagTwo;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    // An exact class match rather than instanceof, so an object of any other class never equals a
    // CacheKey.
    if (other == null || other.getClass() != CacheKey.class) {
      return false;
    }

    CacheKey otherCacheKey = (CacheKey) other;

    return TextUtils.equals(key, otherCacheKey.key)
      && flagOne == otherCacheKey.flagOne
      && flagTwo == otherCacheKey.flagTwo;
  }

  @Override
  public int hashCode() {
    // A null key hashes as 0, as equals accepts null keys.
    int hash = (key == null ? 0 : key.hashCode()) + 31;
    // 1231 and 1237 are the Boolean hash codes for true and false; for example a null key with
    // both flags true gives 31, then 31*31+1231 = 2192, then 2192*31+1231 = 69183.
    hash = 31 * hash + (flagOne ? 1231 : 1237);
    hash = 31 * hash + (flagTwo ? 1231 : 1237);

    return hash;
  }
}
