/*
 * Carries two strings across a parcel. writeToParcel writes them as field ids 1 and 2 inside a
 * header, matching what AppSetIdPairCreator reads back.
 */
package appset;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;

import parcel.ParcelWriter;

public final class AppSetIdPairParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppSetIdPairParcelable> CREATOR = new AppSetIdPairCreator();

    public final String first;

    public final String second;

    public AppSetIdPairParcelable(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.first, false);
        ParcelWriter.writeString(parcel, 2, this.second, false);
        // finishHeader closes the object from the position beginHeader returned. The reader stops
        // at that end, so both writes belong between the two calls.
        ParcelWriter.finishHeader(parcel, header);
    }
}
