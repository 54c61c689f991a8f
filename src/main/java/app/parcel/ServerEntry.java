/*
 * A record of a server entry that can be parcelled and sorted case-insensitively, holding a name,
 * population info, a port and a package name. The parcel constructor reads the fields in exactly
 * the order writeToParcel writes them (string, long, int, string), so the two must change
 * together. toString yields just the name.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ServerEntry implements Parcelable, Comparable {
  public static final Parcelable.Creator<ServerEntry> CREATOR = new ServerEntryCreator();
  public final String entryName;
  public final int port;
  public final long populationInfo;
  public final String vpnPackage;

  public ServerEntry(Parcel source, ServerEntryCreator unused) {
    this.entryName = source.readString();
    this.populationInfo = source.readLong();
    this.port = source.readInt();
    this.vpnPackage = source.readString();
  }

  public ServerEntry(String entryName, long populationInfo, int port, String vpnPackage) {
    this.entryName = entryName;
    this.populationInfo = populationInfo;
    this.port = port;
    this.vpnPackage = vpnPackage;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final String toString() {
    return this.entryName;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.entryName);
    dest.writeLong(this.populationInfo);
    dest.writeInt(this.port);
    dest.writeString(this.vpnPackage);
  }

  @Override
  public final int compareTo(Object o) {
    // Compares by name only, ignoring case; an argument that is not a ServerEntry throws
    // ClassCastException.
    return this.entryName.compareToIgnoreCase(((ServerEntry) o).entryName);
  }
}
