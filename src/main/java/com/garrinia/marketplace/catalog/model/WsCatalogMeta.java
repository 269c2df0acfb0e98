/*
 * Carries a catalog's descriptive data across Android components via Parcel: cover and logo URLs,
 * name, highlight text, product count, terms links, and merchant and brand names. writeToParcel
 * and the private Parcel constructor must agree field for field, and CREATOR is the only outside
 * path to that constructor.
 */
package com.garrinia.marketplace.catalog.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class WsCatalogMeta implements Parcelable {

    public int id;
    public String merchandisingContextId;
    public String coverUrl;
    public String logoUrl;
    public String name;
    public String highLight;
    public boolean hasCrossSell;
    public int nbProducts;
    public String aboutUrl;
    public String cgvUrl;
    public String cgvPdf;
    public int sectorType;
    public List<String> merchantNames;
    public List<String> brandNames;

    public static final Parcelable.Creator<WsCatalogMeta> CREATOR = new Parcelable.Creator<WsCatalogMeta>() {
        @Override
        public WsCatalogMeta createFromParcel(Parcel in) {
            return new WsCatalogMeta(in);
        }

        @Override
        public WsCatalogMeta[] newArray(int size) {
            return new WsCatalogMeta[size];
        }
    };

    public WsCatalogMeta() {
    }

    /**
     * Mirrors writeToParcel's order; an added field must sit in the same slot in both methods, or
     * every later field reads shifted values.
     */
    private WsCatalogMeta(Parcel in) {
        id = in.readInt();
        merchandisingContextId = in.readString();
        coverUrl = in.readString();
        logoUrl = in.readString();
        name = in.readString();
        highLight = in.readString();
        // The flag travels as a single byte, so any non-zero byte reads back as true.
        hasCrossSell = in.readByte() != 0;
        nbProducts = in.readInt();
        aboutUrl = in.readString();
        cgvUrl = in.readString();
        cgvPdf = in.readString();
        sectorType = in.readInt();
        merchantNames = in.createStringArrayList();
        brandNames = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(merchandisingContextId);
        dest.writeString(coverUrl);
        dest.writeString(logoUrl);
        dest.writeString(name);
        dest.writeString(highLight);
        // Encodes the flag as 1 or 0 to match the byte read in the Parcel constructor.
        dest.writeByte((byte) (hasCrossSell ? 1 : 0));
        dest.writeInt(nbProducts);
        dest.writeString(aboutUrl);
        dest.writeString(cgvUrl);
        dest.writeString(cgvPdf);
        dest.writeInt(sectorType);
        dest.writeStringList(merchantNames);
        dest.writeStringList(brandNames);
    }


}
