/*
 * Carries only a product id through a Parcel. It overrides neither equals nor hashCode, so two
 * instances with the same id are still distinct objects.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductSearch implements Parcelable {

    public static final Creator<ProductSearch> CREATOR = new Creator<ProductSearch>() {

        public ProductSearch createFromParcel(Parcel parcel) {
            return new ProductSearch(parcel);
        }

        public ProductSearch[] newArray(int size) {
            return new ProductSearch[size];
        }
    };
    public int id;

    public ProductSearch() {
        id = 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads back the single int written by writeToParcel.
     */
    public ProductSearch(Parcel parcel) {
        id = parcel.readInt();
    }
}
