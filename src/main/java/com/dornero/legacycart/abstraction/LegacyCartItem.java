/*
 * A cart line holding a quantity and a label that can travel in an Android Parcel. writeToParcel
 * writes the quantity then the label, and the Parcel constructor reads them back in that same
 * order, so both must change together.
 */
package com.dornero.legacycart.abstraction;

import android.os.Parcel;
import android.os.Parcelable;

public class LegacyCartItem implements Parcelable {
    public Integer quantity;
    public String label;

    public LegacyCartItem(Parcel in) {
        quantity = in.readInt();
        label = in.readString();
    }

    public static final Creator<LegacyCartItem> CREATOR = new Creator<LegacyCartItem>() {
        @Override
        public LegacyCartItem createFromParcel(Parcel in) {
            return new LegacyCartItem(in);
        }

        @Override
        public LegacyCartItem[] newArray(int size) {
            return new LegacyCartItem[size];
        }
    };

    /**
     * A no-arg item starts at quantity 0 with a null label.
     */
    public LegacyCartItem() {
        quantity = 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // quantity is an Integer, so writeInt unboxes it and a null quantity throws
        // NullPointerException here.
        dest.writeInt(quantity);
        dest.writeString(label);
    }
}
