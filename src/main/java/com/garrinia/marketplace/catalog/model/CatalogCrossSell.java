/*
 * Holds one cross-sell entry (ids, display text, picture URL, and merchant and brand name lists)
 * and moves it between Android components through a Parcel, with CREATOR rebuilding it through the
 * Parcel constructor.
 */
package com.garrinia.marketplace.catalog.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CatalogCrossSell implements Parcelable {

    public int id;
    public int type;
    public String pictureUrl;
    public String name;
    public String description;
    public int sectorType;
    public List<String> merchantNames;
    public List<String> brandNames;

    public static final Parcelable.Creator<CatalogCrossSell> CREATOR = new Parcelable.Creator<CatalogCrossSell>() {
        @Override
        public CatalogCrossSell createFromParcel(Parcel in) {
            return new CatalogCrossSell(in);
        }

        @Override
        public CatalogCrossSell[] newArray(int size) {
            return new CatalogCrossSell[size];
        }
    };

    public CatalogCrossSell() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the Parcel constructor's read order exactly; brandNames goes
        // before merchantNames here, unlike the field declaration order.
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(pictureUrl);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(sectorType);
        dest.writeStringList(brandNames);
        dest.writeStringList(merchantNames);
    }

    /**
     * Reads fields in the same sequence writeToParcel wrote them; a null list written by
     * writeStringList comes back as null from createStringArrayList.
     */
    public CatalogCrossSell(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        pictureUrl = in.readString();
        name = in.readString();
        description = in.readString();
        sectorType = in.readInt();
        brandNames = in.createStringArrayList();
        merchantNames = in.createStringArrayList();
    }

}
