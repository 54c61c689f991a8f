/*
 * Rebuilds an AppSetIdPairParcelable from a safe-parcel layout. A header gives the end position,
 * and each field starts with an int whose low 16 bits, taken by the char cast, are its id.
 */
package appset;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class AppSetIdPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String first = null;

        String second = null;
        // Fields may come in any order. Ids other than 1 and 2 are skipped, and a field missing
        // from the parcel leaves its string null.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (((char) readInt)) {
                case 1:
                    first = ParcelReader.readString(parcel, readInt);
                    break;
                case 2:
                    second = ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }

        ParcelReader.finishHeader(parcel, end);
        return new AppSetIdPairParcelable(first, second);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AppSetIdPairParcelable[i];
    }
}
