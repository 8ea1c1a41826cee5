/*
 * Holds one scheme record (UUID, optional MIME type, license URL and data bytes) and moves it
 * across a Parcel. writeToParcel and the Parcel constructor must keep the same field order: UUID
 * high bits, UUID low bits, MIME type, license URL, then data. Otherwise reading back mixes up the
 * fields. equals and hashCode cover the same four fields, and the hash is cached after first use.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.UUID;

public final class SchemeData implements Parcelable {
    public static final Parcelable.Creator<SchemeData> CREATOR = new ParcelCreator(1);
    public final byte[] data;
    /**
     * Cached hash where 0 means not yet computed, so a record whose real hash is 0 recomputes it
     * on every call.
     */
    public int hash;
    public final String licenseUrl;
    public final String mimeType;
    public final UUID uuid;

    public SchemeData(Parcel parcel) {
        this.uuid = new UUID(parcel.readLong(), parcel.readLong());
        this.mimeType = parcel.readString();
        String string = parcel.readString();
        int i = PlatformUtil.apiLevel;
        this.licenseUrl = string;
        this.data = parcel.createByteArray();
    }

    @Override
    public final boolean equals(Object obj) {
        // The instanceof check also rejects null.
        if (!(obj instanceof SchemeData)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        SchemeData schemeData = (SchemeData) obj;
        // data is compared by content, so two records with equal bytes held in different arrays
        // are equal.
        return PlatformUtil.areEqual(this.mimeType, schemeData.mimeType) && PlatformUtil.areEqual(this.licenseUrl, schemeData.licenseUrl) && PlatformUtil.areEqual(this.uuid, schemeData.uuid) && Arrays.equals(this.data, schemeData.data);
    }

    @Override
    public final int hashCode() {
        int i = this.hash;
        if (i == 0) {
            int hashCode = this.uuid.hashCode() * 31;
            String str = this.mimeType;
            // Combines uuid, then mimeType (0 when null), then licenseUrl through
            // HashUtil.combine, and adds the data array's content hash.
            i = Arrays.hashCode(this.data) + HashUtil.combine(this.licenseUrl, ((hashCode + (str == null ? 0 : str.hashCode())) * 31) + 0, 31);
            this.hash = i;
        }
        return i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int parcelFlags) {
        UUID uuid = this.uuid;
        parcel.writeLong(uuid.getMostSignificantBits());
        parcel.writeLong(uuid.getLeastSignificantBits());
        parcel.writeString(this.mimeType);
        parcel.writeString(this.licenseUrl);
        parcel.writeByteArray(this.data);
    }

    public SchemeData(UUID uuid, String licenseUrl, byte[] data) {
        // getClass() makes a null uuid fail at construction with a NullPointerException. mimeType
        // is always null for records built this way.
        uuid.getClass();
        this.uuid = uuid;
        this.mimeType = null;
        this.licenseUrl = licenseUrl;
        this.data = data;
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
