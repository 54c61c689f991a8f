/*
 * Parcels a name with an integer scope, for ScopedIdCreator to read back as fields 1 and 2.
 */
package appset;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;

import parcel.ParcelWriter;

public final class ScopedIdParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ScopedIdParcelable> CREATOR = new ScopedIdCreator();

    public final String name;

    public final int scope;

    public ScopedIdParcelable(String name, int scope) {
        this.name = name;
        this.scope = scope;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name, false);
        int scope = this.scope;
        // The scope is written by hand, as a fixed field-header int followed by the value, instead
        // of through a ParcelWriter call.
        parcel.writeInt(262146);
        parcel.writeInt(scope);
        ParcelWriter.finishHeader(parcel, header);
    }
}
