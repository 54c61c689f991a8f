/*
 * Describes one selectable server: a country name, a city name, an optional city id and a
 * selection flag. It can be passed between Android components as a Parcelable. The no-argument
 * constructor gives a placeholder whose country and city are both "Smart Servers". getImg maps the
 * country name to a flag image. writeToParcel and CREATOR must handle the four fields in the same
 * order.
 */
package com.ixrono.freefast.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrono.freefast.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ServerItem implements Parcelable {

    /**
     * getImg matches this value exactly and with case, so any spelling outside its list gets the
     * fallback image.
     */
    private String serverCountry;

    private String serverCity;

    /**
     * Unlike the two name fields, cityId has no null check in the constructor or its setter, so it
     * may be null.
     */
    private String cityId;

    private boolean isSelect;

    /**
     * Mask 15 is 1|2|4|8, so all four defaults apply: country and city are "Smart Servers", cityId
     * is null and isSelect is false.
     */
    public ServerItem() {
        this(null, null, null, false, 15, null);
    }

    public ServerItem(String serverCountry, String serverCity, String cityId, boolean isSelect) {
        Intrinsics.checkNotNullParameter(serverCountry, "serverCountry");
        Intrinsics.checkNotNullParameter(serverCity, "serverCity");
        this.serverCountry = serverCountry;
        this.serverCity = serverCity;
        this.cityId = cityId;
        this.isSelect = isSelect;
    }

    /**
     * Bits 1 and 2 replace country and city with "Smart Servers", bit 4 replaces cityId with null
     * and bit 8 replaces isSelect with false. For example, mask 4 keeps the given names and flag
     * but drops cityId.
     */
    public ServerItem(String serverCountry, String serverCity, String cityId, boolean isSelect, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "Smart Servers" : serverCountry, (mask & 2) != 0 ? "Smart Servers" : serverCity, (mask & 4) != 0 ? null : cityId, (mask & 8) != 0 ? false : isSelect);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getCityId() {
        return this.cityId;
    }

    /**
     * Java's String switch compares with equals, so "united states" or a trailing space falls
     * through to the default.
     */
    public final int getImg() {
        switch (this.serverCountry) {
            case "Australia":
                return R.mipmap.ic_australia;
            case "Belgium":
                return R.mipmap.ic_be;
            case "Brazil":
                return R.mipmap.ic_br;
            case "Canada":
                return R.mipmap.ic_ca;
            case "France":
                return R.mipmap.ic_fr;
            case "Germany":
                return R.mipmap.ic_germany;
            case "Hong Kong":
                return R.mipmap.ic_hk;
            case "India":
                return R.mipmap.ic_in;
            case "Ireland":
                return R.mipmap.ic_ie;
            case "Italy":
                return R.mipmap.ic_it;
            case "Japan":
                return R.mipmap.ic_jp;
            case "Netherlands":
                return R.mipmap.ic_nl;
            case "New Zealand":
                return R.mipmap.ic_nz;
            case "Norway":
                return R.mipmap.ic_noway;
            case "Russia":
                return R.mipmap.ic_ru;
            case "Singapore":
                return R.mipmap.ic_sg;
            case "Sweden":
                return R.mipmap.ic_se;
            case "Switzerland":
                return R.mipmap.ic_ch;
            case "Taiwan":
                return R.mipmap.ic_taiwan;
            case "Turkey":
                return R.mipmap.ic_tr;
            case "United Arab Emirates":
                return R.mipmap.ic_ae;
            case "United Kingdom":
                return R.mipmap.ic_uk;
            case "United States":
                return R.mipmap.ic_us;
            // Used for any country not listed above, including the "Smart Servers" placeholder.
            default:
                return R.drawable.ic_smart;
        }
    }

    public final String getServerCity() {
        return this.serverCity;
    }

    public final String getServerCountry() {
        return this.serverCountry;
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public final void setServerCity(String serverCity) {
        Intrinsics.checkNotNullParameter(serverCity, "<set-?>");
        this.serverCity = serverCity;
    }

    public final void setServerCountry(String serverCountry) {
        Intrinsics.checkNotNullParameter(serverCountry, "<set-?>");
        this.serverCountry = serverCountry;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.serverCountry);
        out.writeString(this.serverCity);
        out.writeString(this.cityId);
        // Parcel has no plain boolean write here, so the flag travels as 1 for true and 0 for
        // false.
        out.writeInt(this.isSelect ? 1 : 0);
    }

    /**
     * Android uses this static creator to rebuild ServerItem objects and arrays from a Parcel.
     */
    public static final Creator<ServerItem> CREATOR = new Creator<ServerItem>() {
        @Override
        public ServerItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the three readString calls return
            // country, city and cityId in the order they were written. Any nonzero int restores
            // the flag as true.
            return new ServerItem(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readInt() != 0);
        }

        @Override
        public ServerItem[] newArray(int size) {
            return new ServerItem[size];
        }
    };

}
