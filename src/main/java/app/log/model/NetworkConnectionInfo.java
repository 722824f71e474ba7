/*
 * Value object pairing a network type with an optional mobile subtype, with null-tolerant
 * equality, hashing and text form.
 */
package app.log.model;

public final class NetworkConnectionInfo extends CurvedHeroFrameUpdate {
    public final ItemTypeProvider networkType;
    public final BottomBar mobileSubtype;

    public NetworkConnectionInfo(ItemTypeProvider networkType, BottomBar mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof CurvedHeroFrameUpdate)) {
            return false;
        }
        final BottomBar mobileSubtype = this.mobileSubtype;
        // Either field may be null. Two nulls match, but a null on one side only makes the objects
        // differ.
        if (this.networkType == null ? ((NetworkConnectionInfo) object).networkType != null : !this.networkType.equals(((NetworkConnectionInfo) object).networkType)) {
            return false;
        }
        return mobileSubtype == null ? ((NetworkConnectionInfo) object).mobileSubtype == null : mobileSubtype.equals(((NetworkConnectionInfo) object).mobileSubtype);
    }

    @Override
    public final int hashCode() {
        // Computes (networkType hash ^ 1000003) * 1000003, then XORs in the subtype hash, with a
        // null field counting as 0. With both fields null the result is 1000003 * 1000003 in
        // wrapping int arithmetic.
        int subtypeHash = 0;
        final int hash = (this.networkType == null ? 0 : this.networkType.hashCode()) ^ 1000003;
        if (this.mobileSubtype != null) {
            subtypeHash = this.mobileSubtype.hashCode();
        }
        return subtypeHash ^ hash * 1000003;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("NetworkConnectionInfo{networkType=");
        sb.append(this.networkType);
        sb.append(", mobileSubtype=");
        sb.append(this.mobileSubtype);
        sb.append("}");
        return sb.toString();
    }
}
