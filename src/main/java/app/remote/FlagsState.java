/*
 * Carries three boolean flags through an Android Parcel. CREATOR rebuilds instances from a Parcel,
 * and writeToParcel writes them out inside a header that ParcelWriter opens and closes.
 */
package app.remote;

import android.os.Parcel;
import android.os.Parcelable;

import parcelio.ParcelWriter;

public final class FlagsState extends parcel.ParcelableBase {
    public static final Parcelable.Creator<FlagsState> CREATOR = new FlagsStateCreator();

    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;

    /**
     * Copies the same-named fields from the given options. A null argument throws before any field
     * is set.
     */
    public FlagsState(options.FlagOptions flags) {
        this(flags.flagOne, flags.flagTwo, flags.flagThree);
    }

    public FlagsState(boolean flagOne, boolean flagTwo, boolean flagThree) {
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        // headerStart must reach finishHeader at the end, so every field write has to stay between
        // these two calls.
        int headerStart = ParcelWriter.beginHeader(out, 20293);
        int flagOneValue = this.flagOne ? 1 : 0;
        // Each flag is written as a fixed marker int followed by 1 for true or 0 for false, in
        // declaration order.
        out.writeInt(262146);
        out.writeInt(flagOneValue);
        int flagTwoValue = this.flagTwo ? 1 : 0;
        out.writeInt(262147);
        out.writeInt(flagTwoValue);
        int flagThreeValue = this.flagThree ? 1 : 0;
        out.writeInt(262148);
        out.writeInt(flagThreeValue);
        ParcelWriter.finishHeader(out, headerStart);
    }
}
