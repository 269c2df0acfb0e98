/*
 * Carries a product's position and a total count as a Parcelable. writeToParcel writes the two
 * ints and the Parcel constructor reads them back in the same order, position first, then total.
 */
package com.garrinia.features.product.classic;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductPosition implements Parcelable {
    public static final Creator<ProductPosition> CREATOR =
            new Creator<ProductPosition>() {
                @Override
                public ProductPosition createFromParcel(Parcel parcel) {
                    return new ProductPosition(parcel);
                }

                @Override
                public ProductPosition[] newArray(int size) {
                    return new ProductPosition[size];
                }
            };

    public int position;
    public int total;

    public ProductPosition(int position, int total) {
        this.position = position;
        this.total = total;
    }

    public int getPosition() {
        return position;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeInt(total);
    }

    /**
     * Reads in the order writeToParcel wrote, position then total; swapping the two reads would
     * swap the values.
     */
    public ProductPosition(Parcel in) {
        position = in.readInt();
        total = in.readInt();
    }
}
