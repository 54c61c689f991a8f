/*
 * Rebuilds a ScopedIdParcelable from a safe-parcel layout, where field id 1 is the name string and
 * id 2 the integer scope. Ids are taken from the low 16 bits of each field's leading int.
 */
package appset;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class ScopedIdCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String str = null;
        // When their fields are absent, the scope defaults to 0 and the name to null; any other id
        // is skipped.
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (((char) readInt)) {
                case 1:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 2:
                    i = ParcelReader.readInteger(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new ScopedIdParcelable(str, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ScopedIdParcelable[i];
    }
}
