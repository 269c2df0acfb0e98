/*
 * Parcelable named group of AlternativeProduct entries. The group name is written first and the
 * product list second, and the Parcel constructor reads them back in that order.
 */
package com.garrinia.marketplace.productsheet.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class AlternativesProducts implements Parcelable {

    public String name;

    public List<AlternativeProduct> products;

    @SuppressWarnings("unused")
    public AlternativesProducts() {
        // Starts with an empty list, so products is not null right after construction.
        products = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // writeTypedList writes each product through its own writeToParcel; a null list is
        // recorded as null, and createTypedArrayList then returns null.
        dest.writeTypedList(this.products);
    }

    public AlternativesProducts(Parcel in) {
        this.name = in.readString();
        this.products = in.createTypedArrayList(AlternativeProduct.CREATOR);
    }

    public static final Parcelable.Creator<AlternativesProducts> CREATOR = new Parcelable.Creator<AlternativesProducts>() {
        @Override
        public AlternativesProducts createFromParcel(Parcel source) {
            return new AlternativesProducts(source);
        }

        @Override
        public AlternativesProducts[] newArray(int size) {
            return new AlternativesProducts[size];
        }
    };
}
