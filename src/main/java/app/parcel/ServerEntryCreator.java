/*
 * Parcelable creator that rebuilds ServerEntry objects from a parcel and allocates typed arrays of
 * them.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ServerEntryCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel source) {
    return new ServerEntry(source, null);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ServerEntry[size];
  }
}
