/*
 * Carries only a numeric id through a Parcel. Equality and hashCode both rest on that id, so
 * searches with the same id count as the same entry in sets and maps.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductFamilySearch implements Parcelable {

    public static final Creator<ProductFamilySearch> CREATOR = new Creator<ProductFamilySearch>() {

        public ProductFamilySearch createFromParcel(Parcel parcel) {
            return new ProductFamilySearch(parcel);
        }

        public ProductFamilySearch[] newArray(int size) {
            return new ProductFamilySearch[size];
        }
    };
    public int id;

    public ProductFamilySearch() {
        id = 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Matching ids make two searches equal whatever else differs. Default-built instances,
        // with id 0, are all equal.
        return obj instanceof ProductFamilySearch && ((ProductFamilySearch) obj).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ProductFamilySearch(Parcel parcel) {
        id = parcel.readInt();
    }
}
